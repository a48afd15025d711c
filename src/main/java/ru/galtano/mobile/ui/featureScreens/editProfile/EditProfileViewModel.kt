package ru.galtano.mobile.ui.featureScreens.editProfile

import rxutils.safeSchedulers

import validation.ProfileValidator

import androidx.lifecycle.SavedStateHandle

import input.InputField

import io.reactivex.Single

import viewmodel.FragmentViewModel

import functions.ResultMapper

import domain.UserInteractor
import domain.SuggestionMapper

import form.CombineFunction
import form.FormState

import operators.MappedSingle
import operators.TransformedSingle

import adapters.FunctionWrapper

import transforms.IterableTransform

import profile.EnsureProfile

/**
 * Вью-модель экарана редактирования профиля.
 */
class EditProfileViewModel(
    private val userInteractor: UserInteractor,
    private val profileValidator: ProfileValidator,
    private val eventDispatcher: EventDispatcher,
    savedState: SavedStateHandle
) : FragmentViewModel<EditProfileState>(savedState) {

    /**
     * Загружаем данные для экрана: текущий профиль и подсказки.
     */
    override fun loadData() {
        // An unauthorized user gets EnsureProfile at once and no network calls are made.
        val userSuggests = if (!userInteractor.isAuthorized()) {
            Single.just(EnsureProfile)
        } else {
            val loadProfile = userInteractor
                .loadProfile(true)
                .safeSchedulers()

            val suggestions = userInteractor
                .withSuggestions(userInteractor.api.galveNorSuggestion(), IterableTransform)
            val mappedSuggestions = MappedSingle(suggestions, FunctionWrapper(9, SuggestionMapper))
            val genderMenu = TransformedSingle(mappedSuggestions, ResultMapper(7))
                .safeSchedulers()

            // zip emits only when both the profile and the suggestions succeed; an error from
            // either one fails the whole load.
            Single.zip(
                loadProfile, 
                genderMenu, 
                CombineFunction(0, EditProfileSaveQueueCallback(this)))
        }

        // Both branches end in the same callback, so it has to handle EnsureProfile as well as the
        // combined result.
        subscribe(
            userSuggests,
            DetailedSaveStatsCallback(this))
    }
    
    /**
     * Обновляем данные в поле ввода "эл. почта".
     *
     * @param value введённое значение [InputField]
     */
    fun updateEmail(value: InputField) {
        val validated = profileValidator.validateEmail(value.value.text)
        eventDispatcher.dispatch(EditProfileEvent.EmailChanged(value, validated))
    }
    
    /**
     * Обновляем данные в поле ввода "имя".
     * 
     * @param value введённое значение [InputField]
     */
    fun updateName(value: InputField) {
        val validated = profileValidator.itemId(value.value.text, false)
        eventDispatcher.dispatch(EditProfileEvent.NameChanged(value, validated))
    }
    
    /**
     * Обновляем данные в поле ввода "отчество".
     *
     * @param value введённое значение [InputField]
     */
    fun updateSecondName(value: InputField) {
        // This goes through the form-aware check, so an empty stored second name turns code 2 into
        // 1.
        val validated = validateSecondName(value.value.text)
        eventDispatcher.dispatch(EditProfileEvent.SecondNameChanged(value, validated))
    }
    
    /**
     * Обновляем данные в поле ввода "фамилия".
     * 
     * @param value введённое значение [InputField]
     */
    fun updateSurname(value: InputField) {
        val validated = profileValidator.itemId(value.value.text, false)
        eventDispatcher.dispatch(EditProfileEvent.SurnameChanged(value, validated))
    }
    
    /**
     * Проверяем имя и фамилию на ошибки.
     * 
     * @param name имя
     * @param surName фамилия
     * @return код ошибки
     */
    fun itemClick(name: String, surName: String): Int {
        val newValue = profileValidator.checkNameWithSurname(name, surName)
        // The cast only checks for FormState, not its type argument; any other state, or null,
        // throws here.
        val state = eventDispatcher.state.value as FormState<EditProfileState>
        // Без сохранённого значения в форме код 3 заменяется на 1
        val isSurName = state.form.nameData?.value().isNullOrEmpty() && newValue == 3

        // A null nameData counts as empty too. For example, an empty name in the form with code 3
        // gives 1, while a stored name passes 3 through unchanged.
        return if (isSurName) {
            1
        } else {
            newValue
        }
    }
    
    /**
     * Проверяем отчество на ошибки.
     * 
     * @param value отчество
     * @return код ошибки
     */
    fun validateSecondName(value: String): Int {
        val validated = profileValidator.itemId(value, false)
        // Same cast as in itemClick: the form state must already be a FormState.
        val state = eventDispatcher.state.value as FormState<EditProfileState>

        // Без сохранённого отчества в форме код 2 заменяется на 1
        return if (state.form.secondName.isNullOrEmpty() && validated == 2) {
            // For example, a null or empty stored second name with code 2 gives 1; every other
            // code is returned as is.
            1
        } else {
            validated
        }
    }
}
