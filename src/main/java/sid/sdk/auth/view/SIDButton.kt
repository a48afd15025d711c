/*
 * SIDButton is a FrameLayout sign-in button that builds its own rounded or outlined background, a
 * logo icon and a text label, and sizes itself within fixed height bounds and a minimum content
 * width. Style values come from the optional SIDButtonModel first, then from the XML attributes.
 * During construction it binds a custom tabs service and, except for the short login text, binds
 * an external service through serviceConnection. While that binding is live or loading is set,
 * onDraw keeps the logo animating and updateDisplayText leaves the label unset. Visibility follows
 * the shared ButtonStateHolder flow and stateObservable, and onDetachedFromWindow unbinds, cancels
 * the collecting coroutine and drops observers.
 */
package sid.sdk.auth.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsClient
import java.util.Observer
import kotlin.Lazy
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.AnalyticsStorages
import org.koin.generated.DefaultKy.ButtonAnimationCallback
import org.koin.generated.DefaultKy.ButtonShow
import org.koin.generated.DefaultKy.ButtonStateHolder
import org.koin.generated.DefaultKy.ButtonStateObservable
import org.koin.generated.DefaultKy.CoroutineScopes
import org.koin.generated.DefaultKy.CustomTabsServiceConnector
import org.koin.generated.DefaultKy.EncodingUtils
import org.koin.generated.DefaultKy.FeatureFlags2
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.HideButtonAction
import org.koin.generated.DefaultKy.LogUtils
import org.koin.generated.DefaultKy.SidAuthStateHolder
import org.koin.generated.DefaultKy.SidButtonServiceConnection
import org.koin.generated.DefaultKy.StandStorage
import org.koin.generated.DefaultKy.UnbindServiceAction
import org.koin.generated.DefaultKy.collectButtonState
import org.koin.generated.DefaultKy.inject
import org.koin.generated.DefaultKy.packageId
import sid.sdk.auth.R
import sid.sdk.auth.model.ButtonText
import sid.sdk.auth.model.ButtonType
import sid.sdk.auth.model.SIDButtonModel

class SIDButton @JvmOverloads constructor(
    context: Context,
    attrs     : AttributeSet? = null,
    defStyleAttr: Int = 0,
    sidButtonModel: SIDButtonModel? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Injected lazily, so nothing is resolved until first use; onDraw reads it through analytics
     * to send the show event.
     */
    private val analyticsLazy: Lazy<AnalyticsStorages> = inject()
    private val analytics: AnalyticsStorages
        get() = analyticsLazy.value

    /**
     * A second lazy injection of the same type, exposed internally as ga.
     */
    private val gaLazy: Lazy<AnalyticsStorages> = inject()
    internal val ga: AnalyticsStorages
        get() = gaLazy.value

    private val grsLazy: Lazy<GeneralRamStorage> = inject()
    private val grs: GeneralRamStorage
        get() = grsLazy.value

    /**
     * Wraps the ButtonStateHolder object itself in a synchronized lazy; setVisibility reads its
     * stateFlow value to force the button GONE.
     */
    private val crsLazy: Lazy<ButtonStateHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ButtonStateHolder }
    internal val crs: ButtonStateHolder
        get() = crsLazy.value

    private val coroutineScopeLazy: Lazy<CoroutineScopes> = inject()
    private val coroutineScopes: CoroutineScopes
        get() = coroutineScopeLazy.value

    /**
     * Its bound flag switches the button between loader and label: it is set by the bind in
     * initialize, cleared in scheduleServiceUnbind2, and read by updateDisplayText and onDraw.
     */
    @JvmField internal val serviceConnection = SidButtonServiceConnection(this)

    /**
     * Holds the width computed in the last onMeasure pass, which is then passed on as an exact
     * spec.
     */
    private var measuredWidth = 0
    @JvmField internal var isLoading    = false
    /**
     * Limits the ButtonShow event to one per attachment; onDetachedFromWindow resets it.
     */
    internal var analyticsSent = false
    internal var remoteConfig   : CustomTabsServiceConnector? = null
    /**
     * Filled in initialize, which the init block runs, so it is ready before resolveButtonText and
     * onMeasure read it again.
     */
    private lateinit var styleAttributes: TypedArray
    private var accountName: String? = null
    private var displayText: String? = null
    private lateinit var loginTextView: TextView

    /**
     * Real screen metrics when they can be read, otherwise the resource metrics; onMeasure
     * compares margins against its widthPixels.
     */
    private var displayMetrics = DisplayMetrics()
    private val logoPadding = resources.getDimensionPixelSize(R.dimen.sid_logo_padding)

    internal val stateObservable = ButtonStateObservable()
    @JvmField internal val stateListener = HideButtonAction(this@SIDButton)

    // Анимируем лоадер кнопки
    @JvmField internal val animationRunnable = Runnable {
        (loginTextView.compoundDrawables[0] as? Animatable)?.start()
    }

    /**
     * Not read by any code in this class.
     */
    internal var enabledFlag = false

    /**
     * Declared before the init block so that initialize already sees the model; property
     * initializers and init blocks run in declaration order.
     */
    private val model : SIDButtonModel? = sidButtonModel

    init {
        initialize(context, attrs)
    }

    /**
     * Launched only after initialize has run, because it is declared below the init block; it
     * collects the shared button state for this view until onDetachedFromWindow cancels it.
     */
    internal val coroutineJob =
        coroutineScopes.mainScope.launch { collectButtonState(this@SIDButton) }

    /**
     * Queues an unbind first so that bound can clear. Blank names and the literal "null" (after
     * trimming, so " null " too) are ignored. A stored name marks the shared storage as
     * personalized, and updateDisplayText then builds the label from it.
     */
    fun setAccountName(name: String?) {
        scheduleServiceUnbind2()
        if (!name.isNullOrBlank() && !name.trim().equals("null")) {
            accountName = name
            grs.isPersonalized = true
        }
    }

    /**
     * Posted so the unbind runs on the UI thread after the current work. bound is cleared before
     * unbinding so a second queued call does nothing, and the application context is used because
     * initialize binds through it.
     */
    fun scheduleServiceUnbind2() {
        post {
            val connection: SidButtonServiceConnection = serviceConnection
            if (connection.bound) {
                connection.bound = false
                val ctx = this.context.applicationContext
                ctx.unbindService(this.serviceConnection)
            }
        }
    }

    /**
     * Any Throwable from the custom tabs setup is logged and swallowed so inflation still runs;
     * remoteConfig is set even when no custom tabs package is found and nothing is bound.
     */
    fun initialize(context: Context, attrs: AttributeSet?) {
        try {
            val appContext = context.applicationContext

            val service = CustomTabsServiceConnector()
            CustomTabsClient.getPackageName(appContext, null)?.let { config ->
                CustomTabsClient.bindCustomTabsService(appContext, config, service)
            }
            remoteConfig = service
        } catch (t: Throwable) {
            Log.e("SIDButton", t.message.toString(), t)
        }

        // Inflates into this view, which must happen before findViewById can find the label.
        LayoutInflater.from(context).inflate(R.layout.sid_button_layout, this)
        styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.SIDButton, 0, 0)

        // Package and action come from encoded strings decoded at runtime.
        val intent = Intent().apply {
            setPackage(EncodingUtils.decode("636e557563324a6c636d4a68626d747462324a706247553d"))
            action = EncodingUtils.decode("636e557563324a6c636d4a68626d7375625739696157786c4c6e4e695a584a705a43354e51564e4c583035425455553d")
        }

        val appBtnText = model?.text?.textType ?: styleAttributes
            .getInt(R.styleable.SIDButton_sidButtonText, ButtonText.LOGIN.textType)

        // The short login text skips the bind entirely, so bound stays false; onMeasure sets that
        // label directly.
        if (appBtnText != ButtonText.LOGIN_SHORT.textType) {
            try {
                // bound records whether bindService accepted the request; on SecurityException it
                // keeps its previous false value.
                serviceConnection.bound =
                    this.context.applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: SecurityException) {
                Log.e("SIDButton", "startLoadingMaskData: ", e)
            }
        }

        loginTextView = findViewById(R.id.sid_login_text_view)

        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A model radius is truncated to whole dp before conversion, e.g. 8.7 becomes 8 dp,
            // which gives 22 px at density 2.75; without a model radius the XML dimension is used,
            // defaulting to 0.
            cornerRadius = model?.cornerRadius?.let { radius ->
                val radiusValue = radius.toInt()
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusValue.toFloat(), resources.displayMetrics).toInt().toFloat()
            } ?: styleAttributes.getDimension(R.styleable.SIDButton_sidButtonCornerRadius, 0f)
        }

        val appBtnType = model?.type?.buttonType
            ?: styleAttributes.getInt(R.styleable.SIDButton_sidButtonType, ButtonType.DEFAULT_TYPE.buttonType)

        // The white type gets a transparent fill with a 3 px stroke in the model or XML color;
        // every other type gets the primary fill.
        if (appBtnType == ButtonType.WHITE_TYPE.buttonType) {
            gradientDrawable.setColor(context.getColor(android.R.color.transparent))
            val strokeColor = model?.strokeColor
                ?: styleAttributes.getColor(R.styleable.SIDButton_sidButtonStrokeColor, context.getColor(R.color.color_sid_button_grey))
            gradientDrawable.setStroke(3, strokeColor)
        } else {
            gradientDrawable.setColor(context.getColor(R.color.color_sid_button_primary))
        }

        background = gradientDrawable

        // On API 30 and later the metrics come from the context's display; before that they come
        // only from an Activity's window manager. If neither fills the width, the resource metrics
        // take over.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.context.display?.getRealMetrics(displayMetrics)
        } else if (context is Activity) {
            context.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        }
        if (displayMetrics.widthPixels == 0) displayMetrics = resources.displayMetrics

        val appBtnTypeCheck = model?.type?.buttonType
            ?: styleAttributes.getInt(R.styleable.SIDButton_sidButtonType, ButtonType.DEFAULT_TYPE.buttonType)

        if (appBtnTypeCheck == ButtonType.WHITE_TYPE.buttonType) {
            loginTextView.setTextAppearance(android.R.style.TextAppearance)
        } else {
            loginTextView.setTextColor(context.getColor(R.color.color_sid_button_white))
        }

        loginTextView.alpha = 1f
        loginTextView.isAllCaps = false

        // contentDescription formats the talkback template with the resolved label text.
        displayText = resolveButtonText(styleAttributes)
        contentDescription = context.getString(R.string.sid_talkback_click_text).format(displayText)

        // A button that starts out loading is also disabled.
        isLoading  = model?.buttonLoader ?: styleAttributes.getBoolean(R.styleable.SIDButton_sidButtonLoader, false)
        isEnabled = !isLoading
    }

    /**
     * The model's text type wins over the attribute. The resource string is passed through
     * EncodingUtils.decode, and any unknown type falls back to the login text.
     */
    fun resolveButtonText(array: TypedArray): String {
        val appBtnText = model?.text?.textType ?: array
            .getInt(R.styleable.SIDButton_sidButtonText, ButtonText.LOGIN.textType)
        return when (appBtnText) {
            ButtonText.LOGIN_SHORT.textType -> EncodingUtils.decode(resources.getString(ButtonText.LOGIN_SHORT.resID))
            ButtonText.CONTINUE.textType    -> EncodingUtils.decode(resources.getString(ButtonText.CONTINUE.resID))
            ButtonText.FILL.textType        -> EncodingUtils.decode(resources.getString(ButtonText.FILL.resID))
            else                               -> EncodingUtils.decode(resources.getString(ButtonText.LOGIN.resID))
        }
    }

    /**
     * When the default label is shorter than the account name, the name is shown alone. For
     * example, a 10-character label and a 12-character name give the bare name, while a
     * 6-character name gets the "login as" prefix. The accessibility text always uses the prefixed
     * form.
     */
    fun updateDisplayText() {
        if (accountName != null) {
            displayText = if (resolveButtonText(styleAttributes).length < accountName?.length!!) {
                accountName
            } else {
                StringBuilder().append(resources.getString(R.string.sid_login_as_text)).append(accountName).toString()
            }
            // Выставляем новое название для аксесебилити метки
            contentDescription = resources.getString(R.string.sid_talkback_click_text).format(StringBuilder().append(resources.getString(R.string.sid_login_as_text)).append(accountName).toString())
        }

        // The label is applied only when the button is neither loading nor bound; otherwise only
        // displayText changes, so the loader stays on screen.
        if (!this.isLoading && !serviceConnection.bound) {
            TransitionManager.beginDelayedTransition(this)
            loginTextView.text = displayText
            loginTextView.compoundDrawablePadding = logoPadding
            return
        }
    }

    /**
     * Reverses the setup: queues the service unbind, stops the loader, cancels the state
     * collector, allows the show event again, removes the pending animation, unbinds custom tabs
     * and drops hide observers.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scheduleServiceUnbind2()
        isLoading = false
        coroutineJob.cancel(null)
        analyticsSent = false
        // handler can be null once the view is detached, hence the safe call.
        handler?.removeCallbacks(animationRunnable)
        remoteConfig?.let { UnbindServiceAction(it, this)() }
        stateObservable.deleteObservers()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Runs on every draw while the condition holds. Earlier callbacks and pending posts are
        // cleared first, so only one of each remains.
        if (this.isLoading || serviceConnection.bound || loginTextView.text.isEmpty()) {
            // The first compound drawable is the logo that onMeasure attaches.
            val loginIcon = loginTextView.compoundDrawables[0]
            val connection = ButtonAnimationCallback(this)
            AnimatedVectorDrawableCompat.clearAnimationCallbacks(loginIcon)
            AnimatedVectorDrawableCompat.registerAnimationCallback(loginIcon, connection)
            handler?.removeCallbacks(animationRunnable)
            handler?.post(animationRunnable)
        }
        // Sent only after the service binding has ended. Personalization is reported as "1" or "0"
        // from the shared storage.
        if (!analyticsSent && !serviceConnection.bound) {
            analyticsSent = true
            val ga = analytics
            ga.analyticCollector.track(
                ButtonShow(
                    "android_1.8.15",
                    (ga.generalRamStorage as StandStorage).partnerId,
                    packageId,
                    (ga.authRamStorage as SidAuthStateHolder).sessionId,
                    EncodingUtils.decode(if (FeatureFlags2.enabled) "63324a7662413d3d" else "626d39755a513d3d"),
                    (ga.generalRamStorage as StandStorage).standKey,
                    if ((ga.generalRamStorage as StandStorage).isPersonalized) "1" else "0",
                    "BUTTON"
                )
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width  = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Recomputed just below from the same model height, so this value is replaced.
        var btnHeight = height
        model?.height?.let { btnHeight = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                it.toInt().toFloat(), resources.displayMetrics).toInt()
        }

        val minHeight = resources.getDimensionPixelSize(R.dimen.sid_min_height)
        val maxHeight = resources.getDimensionPixelSize(R.dimen.sid_max_height)
        // A model height in dp wins; without one, WRAP_CONTENT takes the minimum height and
        // anything else takes the spec size.
        btnHeight = model?.height?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                it.toInt().toFloat(),
                resources.displayMetrics
            ).toInt()
        } ?: when {
            layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ->
                minHeight

            else -> height
        }

        // Clamped into the min..max range, e.g. with 40 px and 64 px bounds a request of 100
        // becomes 64 and a request of 20 becomes 40.
        height = Math.max(btnHeight, minHeight).coerceAtMost(maxHeight)

        val mediumBorderHeight = resources.getDimensionPixelSize(R.dimen.sid_medium_border_height)
        val largeBorderHeight  = resources.getDimensionPixelSize(R.dimen.sid_large_border_height)

        // Height bands pick the icon and the text size in sp: below the medium border 16dp and 14;
        // from medium up to but not including large 22dp and 14; at large or above 26dp and 16.
        val r_logo = when {
            height < mediumBorderHeight -> {
                Pair(R.drawable.ic_sid_anim_sb_logo_16dp, 14f)
            }
            height in mediumBorderHeight until largeBorderHeight -> {
                Pair(R.drawable.ic_sid_anim_sb_logo_22dp, 14f)
            }
            else -> {
                Pair(R.drawable.ic_sid_anim_sb_logo_26dp, 16f)
            }
        }

        val loginLogo = AppCompatResources.getDrawable(context, r_logo.first)!!
        val appBtnType = model?.type?.buttonType
            ?: styleAttributes.getInt(R.styleable.SIDButton_sidButtonType, ButtonType.DEFAULT_TYPE.buttonType)

        if (appBtnType == ButtonType.WHITE_TYPE.buttonType) {
            // mutate keeps the tint from spreading to other users of the same drawable resource.
            loginLogo.mutate().setTint(context.getColor(R.color.color_sid_button_primary))
        } else {
            loginLogo.mutate().setTint(context.getColor(R.color.color_sid_button_white))
        }

        loginTextView.textSize = r_logo.second

        val loginTextSize = this.loginTextView.paint
            ?.measureText(resolveButtonText(styleAttributes))?.toInt() ?: 0
        // The minimum content width is the label width plus three logo widths plus the padding,
        // e.g. 120 + 3 × 22 + 8 = 194 px.
        val loginTextWidthWithExtra = loginTextSize + loginLogo.intrinsicWidth * 3 + logoPadding

        // Обновление максимальной ширины кнопки для отступов, если ширина меньше контента или за границами экрана
        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT ||
            layoutParams.width == 0) {

            val marginParams = this.layoutParams as? ViewGroup.MarginLayoutParams
            val currentMargins = Math.max(
                marginParams?.marginStart ?: 0,
                marginParams?.leftMargin ?: 0
            ) + Math.max(marginParams?.marginEnd ?: 0, marginParams?.rightMargin ?: 0)
            if (currentMargins > displayMetrics.widthPixels - loginTextWidthWithExtra) {
                this.layoutParams.width = loginTextWidthWithExtra
                layoutParams = this.layoutParams
            }
        }

        // The width comes from the model in dp, from the content width for WRAP_CONTENT, or from
        // the spec otherwise, and it is never less than the content width.
        width = (model?.width?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, it.toInt().toFloat(),
                resources.displayMetrics
            ).toInt()
        } ?: when (this.layoutParams.width) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> loginTextWidthWithExtra
            else -> width
        }).coerceAtLeast(loginTextWidthWithExtra).also { measuredWidth = it }

        // Leaves room for two logo widths beside the label, using the larger of the current and
        // the newly measured width.
        this.loginTextView.maxWidth = Math.max(
            this.width,
            measuredWidth
        ) - loginLogo.intrinsicWidth * 2

        // The logo is attached only once, while no start drawable exists. For the short text,
        // which never binds, the animation starts and the label is set here.
        if (loginTextView.compoundDrawables[0] == null) {
            loginTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                loginLogo,
                null,
                null,
                null
            )

            val loginText = model?.text?.textType
                ?: styleAttributes.getInt(R.styleable.SIDButton_sidButtonText, ButtonText.LOGIN.textType)

            if (loginText == ButtonText.LOGIN_SHORT.textType) {
                val logo = loginTextView.compoundDrawables[0]
                if (logo is Animatable) {
                    (logo as? Animatable)?.start()
                }
                // устанавливаем текст и отступ иконки
                loginTextView.text = displayText
                loginTextView.compoundDrawablePadding = logoPadding
            }
        }

        // Both dimensions are forced to the computed values as exact specs.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    /**
     * If the observable already has a pending change, the newly added observer is notified at
     * once, so it can still react to a hide that happened before it was registered.
     */
    fun setHideObserver(observer: Observer) {
        stateObservable.addObserver(observer)
        LogUtils.logInfo("SIDButton", "Set observer with observable state ${stateObservable.hasChanged()}")
        if (stateObservable.hasChanged()) {
            LogUtils.logInfo("SIDButton", "Start hide from set observer")
            stateObservable.notifyObservers()
        }
    }

    /**
     * true disables the button, hooks the animation callback, posts the loader animation and
     * clears the label and its padding. false only re-enables the button, and setting the label
     * again is left to updateDisplayText.
     */
    fun setLoaderState(isLoading: Boolean) {
        this.isLoading = isLoading
        this.isEnabled = !isLoading

        val loginLogo = loginTextView.compoundDrawables[0]
        if (this.isLoading) {
            TransitionManager.beginDelayedTransition(this)
            val animationCallback = ButtonAnimationCallback(this)
            AnimatedVectorDrawableCompat.registerAnimationCallback(loginLogo, animationCallback)
            handler?.post(animationRunnable)

            loginTextView.text = null
            loginTextView.compoundDrawablePadding = 0
        }
    }

    /**
     * A request for VISIBLE is ignored once the observable has changed, and a true value in the
     * shared state flow turns any request into GONE.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE && stateObservable.hasChanged()) {
            return
        }
        if (crs.stateFlow.value) {
            super.setVisibility(GONE)
        } else {
            super.setVisibility(visibility)
        }
    }
}
