/*
 * Turns a passport scan result into stored passport data and page images. processData adds each
 * non-null scanner result to the recognized-data store, then reads the named fields back into a
 * PassportRecognizedData. saveData converts that into PassportData with reformatted dates, saves
 * it through the repository, updates the analytics profile with age and gender, and saves the page
 * images. The last camera frame kept through saveLastFrame replaces a missing page image and, when
 * both pages are missing, is stored as the failed-recognition image, so it must be saved
 * beforehand for those fallbacks to have a frame.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.domain

import javax.inject.Inject

import com.smartengines.common.Image
import com.smartengines.id.IdResult
import com.seldevex.dap.mobile.analytics.domain.entity.Gender
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.feature.documentRecognition.store.RecognizedDataStore
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanRepository
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanRouter
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.entity.PassportRecognizedData
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates.PassportDataEmpty
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates.RecognizedDataState
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates.RecognizedDataSuccess
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.bitmapConverter.BitmapConverter
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.stringProvider.PassportDataScanStringProvider
import com.seldevex.dap.mobile.helpers.extensions.changeDateFormat
import timber.log.Timber
import java.util.Calendar

/**
 * The repository holds both the passport data and the cached last frame. The recognizedDataStore
 * is written by processData and read by getPassportRecognizedData.
 */
class PassportDataScanInteractor @Inject constructor(
    private val repository: IPassportDataScanRepository,
    private val imagesRepository: IImagesRepository,
    private val bitmapConverter: BitmapConverter,
    private val router: IPassportDataScanRouter,
    private val analytics: IAnalyticsTrackerInteractor,
    private val recognizedDataStore: RecognizedDataStore,
    private val stringProvider: PassportDataScanStringProvider,
) : IPassportDataScanInteractor {

    override suspend fun saveLastFrame(lastFrame: Image) =
        repository.saveLastFrame(lastFrame)

    override suspend fun clearLastFrameCache() =
        repository.clearLastFrameCache()

    /**
     * Deletes six saved image types, covering both pages, the failed frame, registration, photo
     * with passport and signature; a type with no saved image gives null and is skipped.
     */
    override suspend fun deletePassportImages() {
        imagesRepository.getSavedImage(PhotoType.PassportSecondPage.value)?.delete()
        imagesRepository.getSavedImage(PhotoType.PassportThirdPage.value)?.delete()
        imagesRepository.getSavedImage(PhotoType.PassportRecognizedFailed.value)?.delete()
        imagesRepository.getSavedImage(PhotoType.Registration.value)?.delete()
        imagesRepository.getSavedImage(PhotoType.PhotoWithPassport.value)?.delete()
        imagesRepository.getSavedImage(PhotoType.Signature.value)?.delete()
    }

    override suspend fun processData(result: IdResult?): RecognizedDataState {
        // A null result leaves the store untouched and reports no data.
        if (result == null) return PassportDataEmpty
        recognizedDataStore.addResult(result)

        // The fields are read back from the store after adding, not taken straight from the
        // result.
        val recognizedData = getPassportRecognizedData()
        return RecognizedDataSuccess(recognizedData)
    }

    /**
     * Each field is looked up in the store by its recognizer key; the two page keys give the page
     * images as base64 text, which saveData decodes.
     */
    private fun getPassportRecognizedData() = PassportRecognizedData(
        authority = recognizedDataStore.getRecognizedFieldInfo("authority"),
        authorityCode = recognizedDataStore.getRecognizedFieldInfo("authority_code"),
        birthdate = recognizedDataStore.getRecognizedFieldInfo("birthdate"),
        birthplace = recognizedDataStore.getRecognizedFieldInfo("birthplace"),
        fullMrz = recognizedDataStore.getRecognizedFieldInfo("full_mrz"),
        gender = recognizedDataStore.getRecognizedFieldInfo("gender"),
        issueDate = recognizedDataStore.getRecognizedFieldInfo("issue_date"),
        name = recognizedDataStore.getRecognizedFieldInfo("name"),
        number = recognizedDataStore.getRecognizedFieldInfo("number"),
        patronymic = recognizedDataStore.getRecognizedFieldInfo("patronymic"),
        series = recognizedDataStore.getRecognizedFieldInfo("series"),
        surname = recognizedDataStore.getRecognizedFieldInfo("surname"),
        page2 = recognizedDataStore.getRecognizedFieldInfo("rus.passport.national:page2"),
        page3 = recognizedDataStore.getRecognizedFieldInfo("rus.passport.national:page3"),
    )

    /**
     * Passport data is saved before the analytics and image steps, so it is stored even if they
     * save nothing.
     */
    override suspend fun saveData(data: PassportRecognizedData) {
        val passportData = getPassportData(data)
        repository.savePassportData(passportData)

        // sendAnalyticsData catches its own exceptions, so a bad gender or birth date never stops
        // the images below from being saved.
        sendAnalyticsData(data)

        // A page image that was not recognized is replaced by the last camera frame
        when {
            // The four branches cover every empty/non-empty pair of the two page values, so
            // exactly one runs.
            data.page2.value.isNotEmpty() && data.page3.value.isNotEmpty() -> {
                saveImage(data.page2.value, PhotoType.PassportSecondPage.value)
                saveImage(data.page3.value, PhotoType.PassportThirdPage.value)
            }

            data.page2.value.isNotEmpty() && data.page3.value.isEmpty() -> {
                saveImage(data.page2.value, PhotoType.PassportSecondPage.value)
                // With no cached frame this passes an empty string, and the third page is saved
                // only if the converter still returns a bitmap.
                val b64 = repository.getLastFrame()?.GetBase64String()?.GetCStr().orEmpty()
                saveImage(b64, PhotoType.PassportThirdPage.value)
            }

            data.page2.value.isEmpty() && data.page3.value.isNotEmpty() -> {
                val b64 = repository.getLastFrame()?.GetBase64String()?.GetCStr().orEmpty()
                saveImage(b64, PhotoType.PassportSecondPage.value)
                saveImage(data.page3.value, PhotoType.PassportThirdPage.value)
            }

            // Only this branch stores the last frame as the failed image and clears the frame
            // cache.
            data.page2.value.isEmpty() && data.page3.value.isEmpty() -> {
                recognizedDataFailed()
            }
        }
    }

    /**
     * A value the converter cannot turn into a bitmap is dropped silently.
     */
    private suspend fun saveImage(value: String, key: String) {
        bitmapConverter.getBitmapFromBase64String(value)?.let {
            imagesRepository.saveCompressImage(it, key)
        }
    }

    /**
     * Does nothing when no frame is cached; otherwise saves it and then clears the cache, so a
     * second call finds no frame.
     */
    override suspend fun recognizedDataFailed() {
        val lastFrame = repository.getLastFrame()
        lastFrame?.let {
            val b64 = lastFrame.GetBase64String().GetCStr().orEmpty()
            saveImage(b64, PhotoType.PassportRecognizedFailed.value)
            repository.clearLastFrameCache()
        }
    }

    private fun getPassportData(data: PassportRecognizedData): PassportData {
        val gender = getGender(data.gender.value)
        val dateFrom = stringProvider.dateFromFormat()
        val dateTo = stringProvider.dateToFormat()

        // A date changeDateFormat cannot convert becomes an empty string rather than null.
        val issueDate = data.issueDate.value.changeDateFormat(
            formatFrom = dateFrom,
            formatTo = dateTo,
        ).orEmpty()

        val birthDate = data.birthdate.value.changeDateFormat(
            formatFrom = dateFrom,
            formatTo = dateTo,
        ).orEmpty()

        // Series and number are joined with no separator, so series 1234 and number 567890 give
        // 1234567890.
        val series = data.series.value + data.number.value

        // dateRegistration is always empty and id always null here. The success flag is sent as "1" or
        // "0".
        return PassportData(
            authority = data.authority.value,
            authorityCode = data.authorityCode.value,
            birthdate = birthDate,
            birthplace = data.birthplace.value,
            dateRegistration = "",
            fullMrz = data.fullMrz.value,
            gender = gender,
            id = null,
            issueDate = issueDate,
            name = data.name.value,
            patronymic = data.patronymic.value,
            series = series,
            surname = data.surname.value,
            page2 = data.page2.value,
            page3 = data.page3.value,
            recognized = if (data.isRecognizedSuccess) "1" else "0",
        )
    }

    /**
     * The prefix match ignores case, and male is checked first, so a value matching both texts
     * maps to the male type.
     */
    private fun getGender(gender: String) = when {
        gender.startsWith(stringProvider.getMaleText(), true) -> stringProvider.getMaleType()
        gender.startsWith(stringProvider.getFemaleText(), true) -> stringProvider.getFemaleType()
        else -> stringProvider.getNoneType()
    }

    private suspend fun sendAnalyticsData(recognizedData: PassportRecognizedData) {
        try {
            // The type string from getGender is compared with the literals MALE and FEMALE; any
            // other result returns early and the profile is not updated.
            val gender = when (getGender(recognizedData.gender.value)) {
                "MALE" -> Gender.MALE
                "FEMALE" -> Gender.FEMALE
                else -> return
            }
            // A date that fails to convert becomes empty, so the first substring throws and the
            // catch below logs it.
            val birthDate = recognizedData.birthdate.value.changeDateFormat(
                formatFrom = stringProvider.dateFromFormat(),
                formatTo = stringProvider.dateToFormat(),
            ) ?: ""
            // This assumes the target format puts the year at 0 to 3, the month at 5 to 6 and the
            // day at 8 to 9, so 1990-05-17 gives 1990, 5 and 17.
            val birthYear = birthDate.substring(0, 4).toInt()
            val birthMonth = birthDate.substring(5, 7).toInt()
            val birthDay = birthDate.substring(8, 10).toInt()
            val age = getAge(birthYear, birthMonth, birthDay)
            analytics.updateProfile(age, gender)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun getAge(year: Int, month: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        val today = Calendar.getInstance()
        // Calendar months count from zero, hence month - 1.
        calendar.set(year, month - 1, day)
        // One year is taken off when this year's birthday has not yet come.
        val age = today.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)
        // For a birth on 17 May checked on 10 March, today's month index 2 is below 4, so the
        // birthday has not passed and one is taken off the year difference.
        val birthdayPassed = today.get(Calendar.MONTH) > calendar.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) >= calendar.get(Calendar.DAY_OF_MONTH))
        return if (birthdayPassed) age else age - 1
    }

    /**
     * Hands the next navigation step straight to the router, with no state change here.
     */
    override fun routPassportRegistrationScanDescription() =
        router.routPassportRegistrationScanDescription()

    /**
     * Goes back through the router's bottom-navigation back route.
     */
    override fun routBack() = router.routBackBottomNav()
}
