/*
 * Mixin that supplies two fixed integer settings, 100 and 10.
 */
package com.nulabinc.backlog.migration.common.conf

trait BacklogConfiguration {

  val exportLimitAtOnce = 100
  val pekkoMailBoxPool = 10

}
