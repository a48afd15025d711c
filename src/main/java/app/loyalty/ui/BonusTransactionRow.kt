/*
 * Renders one bonus transaction as a Compose column of two rows: the title with a signed amount,
 * then the transaction date with the expiry text. One expiry flag, derived from the transaction's
 * date and the current time, switches all four texts to the disabled colour once that date has
 * passed. Both dates use formatDate with the pattern dd.MM.yyyy, and a missing date becomes empty
 * text.
 */
package app.loyalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.interaction.formatDateMoscow as formatDate
import app.serializers.AppTheme
import bonus.BonusTransactionDomain
import java.util.Date
import kotlin.math.abs

/**
 * Отображение одной транзакции
 */
@Composable
fun showTransaction(
    bonusTransaction: BonusTransactionDomain,
    modifier: Modifier = Modifier,
) {
    val balance = bonusTransaction.amount
    val expiredAt = bonusTransaction.date
    // The flag is recomputed against the device clock on each recomposition; a null date means the
    // row is never shown as expired.
    val isExpired = expiredAt != null && expiredAt.before(Date(System.currentTimeMillis()))

    androidx.compose.foundation.layout.Column(
        modifier = modifier
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the title all width left after the spacer and amount, so a long
            // title wraps instead of pushing the amount out of the row.
            androidx.compose.material3.Text(
                text = bonusTransaction.title,
                color = if (isExpired) AppTheme.colors.textDisabled else AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyLarge,
                modifier = Modifier.weight(1f)
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.width(12.dp)
            )
            // The sign is written separately and abs drops the minus, so -150 shows as "- 150" and
            // 0 shows as "+ 0".
            androidx.compose.material3.Text(
                text = (if (balance >= 0) "+ " else "- ") + abs(balance),
                color = when {
                    // Expiry is checked first, so an expired row is greyed whatever the sign of
                    // its amount.
                    isExpired -> AppTheme.colors.textDisabled
                    balance >= 0 -> AppTheme.colors.positive
                    balance < 0 -> AppTheme.colors.negative
                    else -> AppTheme.colors.textDisabled
                },
                style = AppTheme.typography.bodyLarge
            )
        }
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(8.dp)
        )
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val transactionDate =
                bonusTransaction.transactionAt?.formatDate("dd.MM.yyyy") ?: ""
            androidx.compose.material3.Text(
                text = transactionDate,
                color = if (isExpired) AppTheme.colors.textDisabled else AppTheme.colors.textTertiary,
                style = AppTheme.typography.caption
            )
            // The label is added only when a date was formatted, so a row without an expiry date
            // shows empty right-hand text instead of a bare label.
            var expiredAtText = expiredAt?.formatDate("dd.MM.yyyy") ?: ""
            if (expiredAtText.isNotEmpty()) {
                expiredAtText = "Действуют до " + expiredAtText
            }
            androidx.compose.material3.Text(
                text = expiredAtText,
                color = if (isExpired) AppTheme.colors.textDisabled else AppTheme.colors.textTertiary,
                style = AppTheme.typography.caption
            )
        }
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(15.dp)
        )
    }
}
