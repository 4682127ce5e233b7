/*
 * Marker trait with no members.
 */
package com.nulabinc.backlog.migration.common.utils

trait Logging
