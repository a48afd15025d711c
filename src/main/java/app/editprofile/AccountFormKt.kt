/*
 * Builds the edit-profile screen in Compose. EditProfileScreen wraps AccountForm in a scaffold
 * with a collapsing top bar, a save button and a snackbar host. AccountForm lays out the name,
 * e-mail, birth date and phone fields from one EditProfileUIState. Every edit leaves through
 * EditProfileActions callbacks, and the field text is always redrawn from whatever state the
 * caller passes back. BirthDateField keeps only the dialog flag and the picker state locally, and
 * SuggestionRow offers a one-tap replacement value under a field. The two banner cards are
 * standalone blocks, and each adds its own 20dp gap after the card.
 */
package app.editprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.cardinput.InputField
import app.otp.StyledTextButton
import app.snackbar.AppSnackbarHost
import app.snackbar.AppSnackbarState
import validation.BirthDateValidation
import validation.EmailValidation
import validation.FieldValidation
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import topbar.TopBar
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.AppTypography as Typography
import editprofile.EditProfileActions
import editprofile.EditProfileUIState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Informational card with a banner image, a title and a description,
 * followed by a bottom spacing.
 */
@Composable
public fun ProfileInfoBanner() {
    // Clip comes before background so the fill follows cardShape. Padding comes last so the 16dp
    // sits inside the coloured card.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(LocalAppShapes.current.cardShape)
                .background(LocalAppColors.current.infoBackground)
                .padding(16.dp),
    ) {
        // The image is decorative, so contentDescription is null and screen readers skip it.
        // FillHeight scales it to the height of its bounds, while the width is the full card
        // width.
        Image(
            painter = painterResource(R.drawable.ic_user_info),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.edit_profile_info_title),
            color = LocalAppColors.current.infoTitle,
            style = LocalAppTypography.current.title,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.edit_profile_info_description),
            color = LocalAppColors.current.infoText,
            style = LocalAppTypography.current.body,
        )
    }
    // This spacer is outside the Column, so the 20dp gap lands in the caller's layout after the
    // card, not inside its coloured area.
    Spacer(Modifier.height(20.dp))
}

/**
 * Birth date input. The field itself ignores typing; when the birth date can be
 * edited, a transparent overlay opens a date picker dialog instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun BirthDateField(
    modifier: Modifier,
    state: EditProfileUIState,
    onBirthDateChange: (String) -> Unit,
) {
    val birthDate = state.birthDate
    val birthDateValidation = state.birthDateValidation
    // now is read on every recomposition, but rememberDatePickerState uses its initial values only
    // the first time. The picker therefore opens on the current day in input mode, and later
    // recompositions keep the user's pick.
    val now = Date().time
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = now,
            initialDisplayedMonthMillis = now,
            initialDisplayMode = DisplayMode.Input,
        )
    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }

    if (showDatePicker) {
        // The picker reports the chosen day as milliseconds at midnight UTC, so the formatter is
        // pinned to UTC; in a zone west of UTC a local formatter would print the previous day.
        // Confirm sends a dd.MM.yyyy string only when a date is selected. Cancelling, dismissing,
        // or confirming with nothing selected just closes the dialog without calling
        // onBirthDateChange.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let { millis ->
                            onBirthDateChange(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis)))
                        }
                        showDatePicker = false
                    },
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            colors = DatePickerDefaults.colors(containerColor = LocalAppColors.current.dialogBackground),
        ) {
            // DatePicker shares datePickerState with the confirm button, which reads
            // selectedDateMillis from it.
            DatePicker(state = datePickerState)
        }
    }

    // The Box lets the invisible click overlay below be stacked exactly over the field and its
    // error text.
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // onValueChange drops every edit, so the text changes only when birthDate in the state
            // changes. The field is enabled only while state.isBirthDateEmpty() is true; otherwise
            // it shows the stored date disabled and without the calendar icon.
            TextField(
                value = TextFieldValue(birthDate),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isBirthDateEmpty(),
                textStyle = LocalAppTypography.current.input,
                label = { Text(text = LocalAppStrings.current.birthDateLabel) },
                placeholder = { Text(text = LocalAppStrings.current.birthDatePlaceholder) },
                trailingIcon = {
                    if (state.isBirthDateEmpty()) {
                        Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                    }
                },
                isError =
                    birthDateValidation != null &&
                        birthDateValidation != BirthDateValidation.OK &&
                        state.isBirthDateEmpty(),
                singleLine = true,
                colors = TextFieldDefaults.colors(),
            )
            // This uses the same three-part condition as isError above. There is no message for a
            // null or OK result, and none once the field is locked.
            if (birthDateValidation != null && birthDateValidation != BirthDateValidation.OK && state.isBirthDateEmpty()) {
                Text(
                    text = stringResource(R.string.edit_profile_birth_date_error),
                    color = LocalAppColors.current.error,
                    style = LocalAppTypography.current.errorCaption,
                )
            }
        }
        // Transparent overlay that opens the date picker on tap
        if (state.isBirthDateEmpty()) {
            // matchParentSize sizes the overlay to the Box without affecting how the Box is
            // measured. alpha(0f) hides the overlay while it still takes taps, so touching the
            // field opens the dialog instead of focusing the text field.
            Box(
                modifier =
                    Modifier
                        .matchParentSize()
                        .alpha(0f)
                        .clickable { showDatePicker = true },
            )
        }
    }
    // The comparison is exact, without trimming or ignoring case, unlike the other suggestions.
    // The row shows whether or not the field is locked, and a tap goes through onBirthDateChange
    // just like a dialog pick.
    if (state.getGalvenorBirthDate().isNotEmpty() && birthDate != state.getGalvenorBirthDate()) {
        SuggestionRow(
            text = state.getGalvenorBirthDate(),
            onClick = { onBirthDateChange(state.getGalvenorBirthDate()) },
        )
    }
}

/**
 * Edit profile screen scaffold with a collapsing top bar, a bottom bar and a snackbar host.
 */
@Composable
public fun EditProfileScreen(
    state: EditProfileUIState,
    snackbarState: AppSnackbarState,
    actions: EditProfileActions = EditProfileActions(),
) {
    // The same scroll behavior drives the TopBar and is fed through nestedScroll, so scrolling the
    // form collapses and expands the bar.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    // imePadding is applied before fillMaxSize so the whole scaffold, save button included,
    // shrinks to sit above the soft keyboard. The save button is enabled by state.isValid and
    // shows loading while state.isBottomBtnLoading is set.
    Scaffold(
        modifier =
            Modifier
                .imePadding()
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { TopBar(title = LocalAppStrings.current.editProfileTitle, navClick = actions.onBackPressed, scrollBehavior = scrollBehavior) },
        bottomBar = { PrimaryButtonWithOptions(modifier = Modifier.fillMaxWidth().padding(16.dp), label = LocalAppStrings.current.saveButton, enabled = state.isValid, loading = state.isBottomBtnLoading, onClick = actions.onSaveClick) },
        snackbarHost = { AppSnackbarHost(snackbarState) },
        containerColor = LocalAppColors.current.screenBackground,
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
        ) {
            // innerPadding on the Column keeps the form clear of both bars. The plain Modifier
            // passed here reaches only the first name field inside AccountForm.
            AccountForm(Modifier, state, actions)
        }
    }
}

/**
 * "Did you mean" row shown under a field, with the suggested value as a clickable text.
 */
@Composable
public fun SuggestionRow(text: String, onClick: () -> Unit) {
    // The prefix text and the clickable value sit on one row, vertically centred, 2dp below the
    // field above.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = LocalAppStrings.current.suggestionPrefix,
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.hint,
        )
        // Only the value text is clickable. onClick is passed straight through, so the caller
        // decides which field receives the value.
        StyledTextButton(
            text = text,
            color = LocalAppColors.current.link.value,
            style = LocalAppTypography.current.hint,
            onClick = onClick,
        )
    }
}

/**
 * [AccountForm] — the profile form.
 *
 * Contains the first, last and middle name fields, the e-mail field, the birth date
 * field and the read-only phone field. Each editable field may show a suggested
 * value below it. A footer explains how to change data and links to support.
 */
@Composable
public fun AccountForm(
    modifier: Modifier,
    state: EditProfileUIState,
    actions: EditProfileActions,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Every field shares one KeyboardActions: Next moves focus to the field below, and Done hides
    // the keyboard. The controller can be null, in which case Done does nothing.
    val keyboardActions =
        KeyboardActions(
            onDone = { keyboardController?.hide() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
        )
    // Each validation result is read once per composition. A null result shows neither an error
    // nor a hint.
    val emailValidation = state.emailValidation
    val middleNameValidation = state.secondNameValidation
    val lastNameValidation = state.surnameValidation
    val firstNameValidation = state.nameValidation

    // First name
    val firstNameLabel = LocalAppStrings.current.firstNameLabel
    // Each of the four listed results maps to a text, and every other value, null included, gets
    // no hint. isError below is true for any non-null result other than OK.
    val firstNameMessage =
        when (firstNameValidation) {
            FieldValidation.EMPTY_NAME -> LocalAppStrings.current.firstNameEmpty
            FieldValidation.INVALID_CHARACTERS -> LocalAppStrings.current.nameInvalidCharacters
            FieldValidation.TOO_SHORT -> LocalAppStrings.current.nameTooShort
            FieldValidation.TOO_LONG -> LocalAppStrings.current.nameTooLong
            else -> null
        }
    // Only this field receives the caller's modifier; the later fields start from a fresh Modifier
    // with a 20dp top gap. onClick sends an empty TextFieldValue to changeName, clearing the
    // field.
    InputField(
        modifier = modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = keyboardActions,
        isError = firstNameValidation != null && firstNameValidation != FieldValidation.OK,
        isEnabled = true,
        value = state.name,
        hint = firstNameMessage,
        label = firstNameLabel,
        onValueChange = actions.changeName,
        onClick = { actions.changeName(TextFieldValue()) },
        required = true,
    )
    // The row appears when getGalvenorSurname() is non-empty and differs from the trimmed field
    // text, ignoring case. For example, field text " Abc " against "abc" hides it. Tapping writes
    // the value into the name field through changeName.
    if (state.getGalvenorSurname().isNotEmpty() &&
        !state.name.text.trim().equals(state.getGalvenorSurname(), ignoreCase = true)
    ) {
        SuggestionRow(
            text = state.getGalvenorSurname(),
            onClick = { actions.changeName(TextFieldValue(state.getGalvenorSurname())) },
        )
    }

    // Last name
    val lastNameLabel = LocalAppStrings.current.lastNameLabel
    // This is the same mapping as for the first name, with lastNameEmpty as the only different
    // text.
    val lastNameMessage =
        when (lastNameValidation) {
            FieldValidation.EMPTY_NAME -> LocalAppStrings.current.lastNameEmpty
            FieldValidation.INVALID_CHARACTERS -> LocalAppStrings.current.nameInvalidCharacters
            FieldValidation.TOO_SHORT -> LocalAppStrings.current.nameTooShort
            FieldValidation.TOO_LONG -> LocalAppStrings.current.nameTooLong
            else -> null
        }
    // onClick clears this field by sending an empty TextFieldValue through changeSurname.
    InputField(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = keyboardActions,
        isError = lastNameValidation != null && lastNameValidation != FieldValidation.OK,
        isEnabled = true,
        value = state.surname,
        hint = lastNameMessage,
        label = lastNameLabel,
        onValueChange = { actions.changeSurname(it) },
        onClick = { actions.changeSurname(TextFieldValue()) },
        required = true,
    )
    // The row shows when getGalvenorPhone() is non-empty and not equal to the trimmed surname
    // text, ignoring case. Tapping puts that value into the surname through changeSurname.
    if (state.getGalvenorPhone().isNotEmpty() &&
        !state.surname.text.trim().equals(state.getGalvenorPhone(), ignoreCase = true)
    ) {
        SuggestionRow(
            text = state.getGalvenorPhone(),
            onClick = { actions.changeSurname(TextFieldValue(state.getGalvenorPhone())) },
        )
    }

    // Middle name is optional, so an empty value is not shown as an error
    val middleNameLabel = LocalAppStrings.current.middleNameLabel
    // EMPTY_NAME still maps to middleNameEmpty, so an empty middle name gets that hint text but,
    // per isError below, is not flagged as an error.
    val middleNameMessage =
        when (middleNameValidation) {
            FieldValidation.EMPTY_NAME -> LocalAppStrings.current.middleNameEmpty
            FieldValidation.INVALID_CHARACTERS -> LocalAppStrings.current.nameInvalidCharacters
            FieldValidation.TOO_SHORT -> LocalAppStrings.current.nameTooShort
            FieldValidation.TOO_LONG -> LocalAppStrings.current.nameTooLong
            else -> null
        }
    // required is false here, unlike the name, surname and e-mail fields.
    InputField(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = keyboardActions,
        isError =
            middleNameValidation != null &&
                middleNameValidation != FieldValidation.OK &&
                middleNameValidation != FieldValidation.EMPTY_NAME,
        isEnabled = true,
        value = state.secondName,
        hint = middleNameMessage,
        label = middleNameLabel,
        onValueChange = { actions.changeSecondName(it) },
        onClick = { actions.changeSecondName(TextFieldValue()) },
        required = false,
    )
    // The row shows when getGalvenorEmail() is non-empty and differs from the trimmed middle name
    // text, ignoring case. Tapping writes that value into the middle name through
    // changeSecondName.
    if (state.getGalvenorEmail().isNotEmpty() &&
        !state.secondName.text.trim().equals(state.getGalvenorEmail(), ignoreCase = true)
    ) {
        SuggestionRow(
            text = state.getGalvenorEmail(),
            onClick = { actions.changeSecondName(TextFieldValue(state.getGalvenorEmail())) },
        )
    }

    // E-mail
    val emailLabel = LocalAppStrings.current.emailLabel
    // Only EMPTY and INVALID carry a message; OK and null show none.
    val emailMessage =
        when (emailValidation) {
            EmailValidation.EMPTY -> LocalAppStrings.current.emailEmpty
            EmailValidation.INVALID -> LocalAppStrings.current.emailInvalid
            else -> null
        }
    // Autocorrect is off and the e-mail keyboard is requested. ImeAction.Done ends the Next chain
    // here, and its action hides the keyboard, since the birth date and phone fields below ignore
    // typed input.
    InputField(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        keyboardOptions =
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
        keyboardActions = keyboardActions,
        isError = emailValidation != null && emailValidation != EmailValidation.OK,
        isEnabled = true,
        value = state.email,
        hint = emailMessage,
        label = emailLabel,
        onValueChange = { actions.changeEmail(it) },
        onClick = { actions.changeEmail(TextFieldValue()) },
        required = true,
    )
    // The row shows when getGalvenorFirstName() is non-empty and differs from the trimmed e-mail
    // text, ignoring case. Tapping writes it into the e-mail field through changeEmail.
    if (state.getGalvenorFirstName().isNotEmpty() &&
        !state.email.text.trim().equals(state.getGalvenorFirstName(), ignoreCase = true)
    ) {
        SuggestionRow(
            text = state.getGalvenorFirstName(),
            onClick = { actions.changeEmail(TextFieldValue(state.getGalvenorFirstName())) },
        )
    }

    // BirthDateField reports a formatted string. It is wrapped in a TextFieldValue here so
    // changeBirthday receives the same type as the other change actions.
    BirthDateField(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        state = state,
        onBirthDateChange = { actions.changeBirthday(TextFieldValue(it)) },
    )

    // Phone is shown read-only
    InputField(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        isError = false,
        isEnabled = false,
        value = TextFieldValue(state.phone),
        label = LocalAppStrings.current.phoneLabel,
        onValueChange = {},
        onClick = null,
        required = false,
    )
    // A 4dp gap separates the read-only phone field from the footer text.
    Spacer(Modifier.height(4.dp))

    // Footer with a link to support
    val footer =
        buildAnnotatedString {
            // The note is picked by the same state.isBirthDateEmpty() check that enables
            // BirthDateField, so it switches together with the field's locked state.
            val note =
                if (state.isBirthDateEmpty()) {
                    LocalAppStrings.current.birthDateEditableNote
                } else {
                    LocalAppStrings.current.birthDateLockedNote
                }
            append(note)
            // Only the appended support text carries the link. Tapping it calls
            // actions.onHelpClick() rather than opening a URL, and the tag only labels the
            // annotation.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "support",
                    styles = TextLinkStyles(style = SpanStyle(color = LocalAppColors.current.link)),
                    linkInteractionListener = { actions.onHelpClick() },
                ),
            ) {
                append(LocalAppStrings.current.contactSupport)
            }
        }
    // The base colour applies to the note, and the link span overrides it with the link colour.
    // The style is taken straight from the Typography object rather than from LocalAppTypography.
    Text(
        text = footer,
        color = LocalAppColors.current.secondaryText,
        style = Typography.footnote,
    )
}

/**
 * Warning card with a title, a description and an illustration,
 * followed by a bottom spacing.
 */
@Composable
public fun ProfileWarningBanner() {
    // This card is built the same way as ProfileInfoBanner, on the warning background, with the
    // image placed last instead of first.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(LocalAppShapes.current.cardShape)
                .background(LocalAppColors.current.warningBackground)
                .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.edit_profile_warning_title),
            color = LocalAppColors.current.error,
            style = LocalAppTypography.current.title,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.edit_profile_warning_description),
            color = LocalAppColors.current.warningText,
            style = LocalAppTypography.current.body,
        )
        Spacer(Modifier.height(16.dp))
        // The image gets its own rounded 4dp panel. Clip and background come before padding, so
        // the coloured panel extends 12dp horizontally and 10dp vertically around the centred
        // picture.
        Image(
            painter = painterResource(2131231154),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(LocalAppColors.current.warningImageBackground)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
            alignment = Alignment.Center,
        )
    }
    // As in ProfileInfoBanner, this 20dp gap is added in the caller's layout after the card.
    Spacer(Modifier.height(20.dp))
}
