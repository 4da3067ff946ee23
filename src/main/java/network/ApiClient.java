/*
 * Builds the app's single Retrofit ApiService. Each request gets the stored user's token as a
 * header. Each parsed BaseBean reply whose status is not 1 is turned into an ApiException. A call
 * adapter catches endpoints declared with a raw Observable return type and picks the reply's
 * element type from the request body before parsing it. ApiConfig.BASE_URL serves as the base
 * address.
 */
package network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.tzzyzsbd.bean.SchoolDetailBean;
import com.welnevia.app.tzzyzsbd.bean.TotalSubjectBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;

import api.ApiException;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Created lazily on the first getInstance call and then reused.
     */
    private static ApiClient instance;
    private final Gson gson = new Gson();
    private final ApiService apiService;

    private ApiClient() {
        // Reads the saved user JSON from MMKV on every request, so a login or logout takes effect
        // on the next call without rebuilding the client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            UserBean user = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
            if (user != null && user.getToken() != null) {
                builder.header("token", user.getToken());
            }
            return chain.proceed(builder.build());
        }).build();
        apiService = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
                        return body -> check(next.convert(body));
                    }
                })
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                        // The identity test matches only a raw Observable return type, since a
                        // parameterised one is a different Type object. Returning null lets
                        // RxJava2CallAdapterFactory handle every other method. The delegate is
                        // asked for Observable<ResponseBody>, so the body arrives undecoded and
                        // adapt parses it.
                        return returnType == Observable.class ? new SubjectListAdapter(retrofit.nextCallAdapter(this,
                                TypeToken.getParameterized(Observable.class, ResponseBody.class).getType(), annotations)) : null;
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronised so that concurrent first calls still build only one client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    private static Object check(Object reply) {
        // Replies that are not BaseBean pass through unchanged; a BaseBean whose status is 1 is
        // returned, and any other status throws with that status and info.
        if (reply instanceof BaseBean && ((BaseBean<?>) reply).getStatus() != 1) {
            throw new ApiException(((BaseBean<?>) reply).getStatus(), ((BaseBean<?>) reply).getInfo());
        }
        return reply;
    }

    /**
     * getSubjectList: the subject tree (request with "appType") or the school's class list.
     */
    private class SubjectListAdapter implements CallAdapter<ResponseBody, Object> {
        private final CallAdapter<ResponseBody, Observable<ResponseBody>> next;

        @SuppressWarnings("unchecked")
        SubjectListAdapter(CallAdapter<?, ?> next) {
            this.next = (CallAdapter<ResponseBody, Observable<ResponseBody>>) next;
        }

        @Override
        public Type responseType() {
            return ResponseBody.class;
        }

        @Override
        public Object adapt(Call<ResponseBody> call) {
            // Copies the request's JSON body into a buffer to inspect it; on an IOException the
            // buffer may be empty, and the choice below then falls to the class-list type.
            Buffer request = new Buffer();
            try {
                call.request().body().writeTo(request);
            } catch (IOException ignored) {
            }
            // A body containing the key "appType" yields TotalSubjectBean items, and any other
            // body yields SchoolDetailBean.SubjectListDTO items.
            Class<?> item = request.readUtf8().contains("\"appType\"") ? TotalSubjectBean.class : SchoolDetailBean.SubjectListDTO.class;
            // Builds BaseBean<ArrayList<item>>, for example BaseBean<ArrayList<TotalSubjectBean>>
            // for the subject-tree request.
            Type type = TypeToken.getParameterized(BaseBean.class, TypeToken.getParameterized(ArrayList.class, item).getType()).getType();
            // Parses each emitted body with that type and applies the same status check as the
            // converter, so failures reach subscribers as ApiException errors.
            return next.adapt(call).map(body -> check(gson.fromJson(body.charStream(), type)));
        }
    }
}
