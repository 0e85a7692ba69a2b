package api

import com.lorsavo.pictool.web.model.PixabayImageResult
import retrofit2.http.GET
import retrofit2.http.Query

/** Languages the image search answers in; any other device language searches in "en". */
val supportedLanguages = listOf(
    "cs", "da", "de", "en", "es", "fr", "id", "it", "hu", "nl", "no", "pl", "pt", "ro", "sk", "fi",
    "sv", "tr", "vi", "th", "bg", "ru", "el", "ja", "ko", "zh"
)

interface PixabayService {

    @GET("api/")
    suspend fun search(
        @Query("q") query: String,
        @Query("lang") lang: String,
        @Query("per_page") perPage: Int
    ): PixabayImageResult
}
