// Stand-in for scala-i18n's Messages, which no registry here serves.
package com.osinka.i18n

import java.util.ResourceBundle

object Messages {

  def apply(key: String): String = ResourceBundle.getBundle("messages").getString(key)

}
