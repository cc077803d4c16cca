/*
 * Term result id, name and sorted value, each a nullable string.
 */
package com.selvanex.maintenance.bean

data class TermResult(var termResultId: String?, var termResultName: String?, var sorted: String?)
