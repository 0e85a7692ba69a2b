/*
 * Jackson type token for reading cached JSON back into a MemeList.
 */
package ui.home

import com.lorsavo.pictool.model.MemeList
import com.fasterxml.jackson.core.type.TypeReference

class AnimMemeListType: TypeReference<MemeList>()
