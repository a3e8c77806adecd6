/*
 * Turns a Retrofit call into a cold Flow of NetworkResult values that runs on the IO dispatcher.
 * The core method emits Loading with an optional cached value, then runs the call and emits a
 * Success or an Error. On a 2xx response the body is either transformed or cast to the requested
 * type, optionally saved, and then emitted. On other responses the error body is read as
 * ErrorResponse JSON, with fixed fallback strings. The getNetworkResult overloads only forward to
 * the core method.
 */
package com.brasaren.smartwater.base.data

import android.content.Context
import com.google.gson.Gson
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * 构造 Retrofit 返回值 Flow 的自动化类
 * <p>
 *将 网络请求/数据库请求 request 的 Retrofit 结果 / 领域对象(DomainType) 转换为 T 类型数据，并作为 Flow 的 NetworkResult 数据主体返回
 * <p>
 * 流程 1: 将 Retrofit 结果 Response<T2> 转换为 T1 对象(如果T2==T1则跳过此步骤)  流程 2：保存到数据库(如果saveCallResult持有有效对象)
 *
 */
@Singleton
class GenericNetworkFlow @Inject constructor(
    @ApplicationContext val applicationContext: Context,
) {
    /**
     * Fallbacks used whenever the server gives no usable code or message.
     */
    companion object {
        const val UNKNOWN_ERROR_CODE = "unknown error code"
        const val UNKNOWN_ERROR_MSG = "an unknown error occurred"
    }

    /**
     * databaseQuery is invoked once per collection, only to fill the Loading value, and is not
     * re-read after the call.
     */
    inline fun <reified T,DomainType> getNetworkBoundResourceResult(
        noinline databaseQuery: (() -> T)? = null,
        noinline networkApiCall: suspend () -> Response<DomainType>,
        noinline transformFromDomainType: ((DomainType)->T)? = null,
        noinline saveCallResult: (suspend (T) -> Unit)? = null,
    ): Flow<NetworkResult<T>> = flow {

        //发送正在载入的请求
        emit(NetworkResult.Loading(databaseQuery?.invoke()))

        //发送网络请求
        var res: Response<DomainType>? = null
        // Only exceptions thrown by the call itself, such as I/O failures, become an Error here;
        // non-2xx responses are handled further down.
        try {
            res = networkApiCall.invoke()
        } catch (e:Exception){
            emit(NetworkResult.Error(
                e.localizedMessage?:UNKNOWN_ERROR_MSG,
                UNKNOWN_ERROR_CODE))
            // Ends the flow so the unset res is never read.
            return@flow
        }

        //解析
        emit(if(res.isSuccessful){
            val rawBody = res.body()
            // A 2xx response with no body still counts as success and yields Success(null).
            if(rawBody!=null) {
                var body : T
                if(transformFromDomainType!=null){
                    //如果Retrofit返回结果不是需求的类型，
                    //需先TransformFromDomainType转型为需求的类型
                    body = transformFromDomainType.invoke(rawBody)
                }else{
                    //如果Retrofit返回结果就是需求的类型，直接转型（类型未知，强制转化）
                    //after reified 只有值为引用类型时，as才是安全的, 因此此处强转为<Any>
                    body = rawBody as Any as T
                }
                //save to proper DB Table
                if(saveCallResult!=null) {
                    // Saving finishes before Success is emitted, so collectors only receive data
                    // after it has been stored.
                    saveCallResult.invoke(body)
                }
                //return T data after succeed
                NetworkResult.Success(body)
            }else{
                //RAW body empty, result is just succeed
                NetworkResult.Success<T>(null)
            }
        }else{
            //parse ErrorResponse from RAW string
            val errorBodyString = res.errorBody()?.string()
            errorBodyString?.let {
                var msg:String? = errorBodyString
                var code:String? = UNKNOWN_ERROR_CODE
                try {
                    val errorResponse = Gson().fromJson(errorBodyString,ErrorResponse::class.java)
                    msg = errorResponse.error
                    code = errorResponse.code
                }catch (e:Exception){
                    // If parsing fails, msg keeps the raw error text and only the code falls back.
                    code = UNKNOWN_ERROR_CODE
                }
                // A null or empty parsed message drops any parsed code and uses both fallbacks; a
                // missing error body gives the same result.
                if(msg.isNullOrEmpty()) NetworkResult.Error(UNKNOWN_ERROR_MSG, UNKNOWN_ERROR_CODE)
                else NetworkResult.Error(msg!!, code?: UNKNOWN_ERROR_CODE)
            }?:NetworkResult.Error(
                UNKNOWN_ERROR_MSG,
                UNKNOWN_ERROR_CODE
            )
        })
    }.flowOn(Dispatchers.IO)




    inline fun <reified T> getNetworkResult(
        noinline networkApiCall: suspend () -> Response<T>,
    ) : Flow<NetworkResult<T>> = getNetworkBoundResourceResult<T,T>(
        networkApiCall = networkApiCall
    )

    /**
     * Same as the previous overload, plus an optional save step that runs on the body before it is
     * emitted.
     */
    inline fun <reified T> getNetworkResult(
        noinline networkApiCall: suspend () -> Response<T>,
        noinline saveCallResult: (suspend (T) -> Unit)? = null,
    ) : Flow<NetworkResult<T>> = getNetworkBoundResourceResult<T,T>(
        networkApiCall = networkApiCall,
        saveCallResult = saveCallResult
    )

    /**
     * For responses whose type differs from the result type; the transformed value is what gets
     * saved and emitted.
     */
    inline fun <reified T,DomainType> getNetworkResult(
        noinline networkApiCall: suspend () -> Response<DomainType>,
        noinline transformFromDomainType: ((DomainType)->T),
        noinline saveCallResult: (suspend (T) -> Unit)? = null,
    ) : Flow<NetworkResult<T>> = getNetworkBoundResourceResult<T,DomainType>(
        networkApiCall = networkApiCall,
        transformFromDomainType = transformFromDomainType,
        saveCallResult = saveCallResult
    )

}
