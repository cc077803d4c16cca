// Stand-in for MVVMArchitecture's BaseModel: the plain base of the app's repositories.
package com.imyyq.mvvm.base

open class BaseModel
