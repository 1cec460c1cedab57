/*
 * Declares the HTTP contract that a Retrofit client uses to reach the app's backend. Each method
 * maps one POST path to the form fields it sends and to the model type its JSON reply is read
 * into. Callers supply the x-api-key header value on every call, then run the returned Call with
 * execute() or enqueue(); no request leaves until then. Several paths are declared more than once
 * with different field sets or reply types, so the method a caller picks decides both what the
 * server receives and which model comes back. The interface keeps no state, so any order between
 * calls is up to the caller.
 */
package app.api;

import com.alsavia.myinstitutor.Model.AddCommentResponse;
import com.alsavia.myinstitutor.Model.AllKeralaExamResponse;
import com.alsavia.myinstitutor.Model.AudioVideoStatusModel;
import com.alsavia.myinstitutor.Model.Bm_List_Response;
import com.alsavia.myinstitutor.Model.BookPagesResponse;
import com.alsavia.myinstitutor.Model.BookResponse;
import com.alsavia.myinstitutor.Model.BookmarkResponse;
import com.alsavia.myinstitutor.Model.Bookmark_Response;
import com.alsavia.myinstitutor.Model.CA_Quest_Response;
import com.alsavia.myinstitutor.Model.CapsuleResponse;
import com.alsavia.myinstitutor.Model.ClassResponse;
import com.alsavia.myinstitutor.Model.CommentsResponse;
import com.alsavia.myinstitutor.Model.CorrectAns_Response;
import com.alsavia.myinstitutor.Model.Current_Affairs_Response;
import com.alsavia.myinstitutor.Model.ExamHistoryResponse;
import com.alsavia.myinstitutor.Model.ExamHistoryTypesResponse;
import com.alsavia.myinstitutor.Model.ExamListResponse;
import com.alsavia.myinstitutor.Model.ExpiredExamListResponse;
import com.alsavia.myinstitutor.Model.FcmUpdateResponse;
import com.alsavia.myinstitutor.Model.HomeResponse;
import com.alsavia.myinstitutor.Model.InstituteResponse;
import com.alsavia.myinstitutor.Model.LiveClassResponse;
import com.alsavia.myinstitutor.Model.LoginResponse;
import com.alsavia.myinstitutor.Model.MainCourseResponse;
import com.alsavia.myinstitutor.Model.MyInstiCapsuleResponse;
import com.alsavia.myinstitutor.Model.MyInstiResponse;
import com.alsavia.myinstitutor.Model.MyInsti_Album_Response;
import com.alsavia.myinstitutor.Model.MyInsti_Gallery_Response;
import com.alsavia.myinstitutor.Model.Myinsti_Notif_Response;
import com.alsavia.myinstitutor.Model.NotesResponse;
import com.alsavia.myinstitutor.Model.NotificationResponse;
import com.alsavia.myinstitutor.Model.OtpResponse;
import com.alsavia.myinstitutor.Model.Performance_Response;
import com.alsavia.myinstitutor.Model.Pq_Districts_Response;
import com.alsavia.myinstitutor.Model.Pq_Exam_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Year_Response;
import com.alsavia.myinstitutor.Model.PrSummeryDetails_Response;
import com.alsavia.myinstitutor.Model.PrSummerySubDetails_Response;
import com.alsavia.myinstitutor.Model.PracticeExamResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.Q_Issue_Response;
import com.alsavia.myinstitutor.Model.QnAResponse;
import com.alsavia.myinstitutor.Model.QrIntroResponse;
import com.alsavia.myinstitutor.Model.QuestionNumberResponse;
import com.alsavia.myinstitutor.Model.RankListResponse;
import com.alsavia.myinstitutor.Model.RegisterResponse;
import com.alsavia.myinstitutor.Model.Related_Response;
import com.alsavia.myinstitutor.Model.DALMERIXResponse;
import com.alsavia.myinstitutor.Model.DalmerixNoteResponse;
import com.alsavia.myinstitutor.Model.Search_Response;
import com.alsavia.myinstitutor.Model.StudyMaterialResponse;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.TExamHistory_Response;
import com.alsavia.myinstitutor.Model.TExamListResponse;
import com.alsavia.myinstitutor.Model.TExamQuestResponse;
import com.alsavia.myinstitutor.Model.TodaysPracticeResult;
import com.alsavia.myinstitutor.Model.TopicDateResponse;
import com.alsavia.myinstitutor.Model.TopicsResponse;
import com.alsavia.myinstitutor.Model.TrollsLikeResponse;
import com.alsavia.myinstitutor.Model.TrollsResponse;
import com.alsavia.myinstitutor.Model.UnAnswered_Response;
import com.alsavia.myinstitutor.Model.UpdateHistoryResponse;
import com.alsavia.myinstitutor.Model.VideosResponse;
import com.alsavia.myinstitutor.Model.WrongAns_Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. The paths have no leading
 * slash, so they resolve relative to the base URL the Retrofit instance was built with. A returned
 * Call can run only once; use clone() to retry. An HTTP error status does not throw: it arrives as
 * a Response with a null body. Network failures surface as IOException, or through onFailure when
 * enqueued. int parameters cannot be null, so they are always sent, e.g. 0 goes out as the text 0.
 * A String field or header passed as null is left out of the request.
 */
public interface ApiService {


    /**
     * Sends a single form field, mobile. The value is percent-encoded in the body, so a leading +
     * in a number arrives as %2B rather than being read as a space.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/put_otp")
    Call<LoginResponse> sendOTP(@Header("x-api-key") String apiKey, @Field("mobile") String mobile);

    /**
     * Same field and reply type as sendOTP but a different path. The parameter named arg is what
     * travels under the key mobile.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/call_otp")
    Call<LoginResponse> requestVerificationCall(@Header("x-api-key") String apiKey, @Field("mobile") String arg);

    /**
     * Identical in shape to sendOTP, differing only in the path suffix. The request body is the
     * same, so only the method the caller chooses decides which endpoint handles the number.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/put_otp1")
    Call<LoginResponse> put_otp1(@Header("x-api-key") String apiKey, @Field("mobile") String mobile);

    /**
     * The phone number goes out under the key number here, not mobile as in the three OTP request
     * methods above. app_id is an int and is always present: passing 2 sends app_id=2. The reply
     * is read as OtpResponse, not LoginResponse.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/otp_check11")
    Call<OtpResponse> verifyOtp(@Header("x-api-key") String apiKey, @Field("otp") String otp, @Field("number") String number, @Field("app_id") int i);

    /**
     * The Java parameter names do not match the wire keys: appId is sent as id and type is sent as
     * app_id. latitude, longitude, pincode, address and institute_id are Strings, so any of them
     * passed as null is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/userRegx")
    Call<RegisterResponse> userRegisterChecking(@Header("x-api-key") String apiKey,@Field("id") int appId, @Field("name") String name, @Field("latitude") String latitude,
                                                @Field("longitude") String longitude, @Field("pincode") String pincode,
                                                @Field("address") String address, @Field("institute_id") String institute_id,
                                                @Field("app_id") int type);

    /**
     * One of six methods here that post to Question/get_questions_count. This one identifies the
     * question set by subject and class. The others send level, course_id, exam/year/district or
     * psc_type instead, so the counts in QuestionNumberResponse depend on which keys the server
     * receives.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getSubsubNumber(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                                 @Field("class") int cls,
                                                 @Field("status") int status,
                                                 @Field("user_id") int userId, @Field("type") int type,
                                                 @Field("institute_id") int instituteId);

    /**
     * Targets the Question controller with an int type. get_bookmark_list below posts to the
     * Learning controller with a String sub_type, yet both read the reply into Bm_List_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_bookmark_list")
    Call<Bm_List_Response> getBookmark(@Header("x-api-key") String apiKey,
                                       @Field("user_id") int user_id,
                                       @Field("type") int t);

    /**
     * Shares Question/get_question with getQuestNew, but omits user_id and reads the reply as
     * Pq_Questions_Response instead of QnAResponse. The value passed as qid travels under the key
     * subject.
     */
    @FormUrlEncoded
    @POST("Question/get_question")
    Call<Pq_Questions_Response> getQsFrBm(@Header("x-api-key") String apiKey,
                                          @Field("subject") int qid,
                                          @Field("level") int l,
                                          @Field("row") int r, @Field("status") int s);

    /**
     * row, user_id and institute_id are passed through as decimal text. For example, row 0 is sent
     * as row=0 rather than left out, since int fields cannot be null.
     */
    @FormUrlEncoded
    @POST("Learning/get_topics_date")
    Call<TopicDateResponse> topicDate(@Header("x-api-key") String apiKey,
                                      @Field("row") int row,
                                      @Field("user_id") int user_id,
                                      @Field("institute_id") int instituteId);

    /**
     * exam_id and sub_id are Strings here, unlike the int ids used by many other methods. On the
     * wire both forms are plain text, so the type only affects how callers build the value.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_year")
    Call<Pq_Year_Response> getPscExp(@Header("x-api-key") String apiKey,
                                     @Field("exam_id") String examid,
                                     @Field("sub_id") String subId);

    /**
     * Adds year_id to the two keys getPscExp sends. Each of the three String fields is dropped
     * from the body if passed as null.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_district")
    Call<Pq_Districts_Response> getPscDist(@Header("x-api-key") String apiKey,
                                           @Field("exam_id") String examid,
                                           @Field("year_id") String year,
                                           @Field("sub_id") String subId);

    /**
     * Sends exam, year and district as text, plus row and user_id as ints. The parameter named sId
     * is the one sent as user_id.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_questions")
    Call<Pq_Questions_Response> getQsFrPsc(@Header("x-api-key") String apiKey,
                                           @Field("exam_id") String examId,
                                           @Field("year_id") String year,
                                           @Field("dist_id") String distId,
                                           @Field("row") int r,
                                           @Field("user_id") int sId);

    /**
     * sub_id is text and level an int; the reply model differs from the question endpoints next to
     * it.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_exam")
    Call<Pq_Exam_Response> getPscFrLevel(@Header("x-api-key") String apiKey,
                                          @Field("sub_id") String subId,
                                          @Field("level") int l);

    /**
     * Same keys as getQsFrPsc plus sub_id, but posted to the separate get_pq_subwise_questions
     * path. The parameter named expId carries exam_id.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_subwise_questions")
    Call<Pq_Questions_Response> getQsFrPscSub(@Header("x-api-key") String apiKey,
                                              @Field("exam_id") String expId,
                                              @Field("year_id") String year,
                                              @Field("dist_id") String distId,
                                              @Field("sub_id") String subId,
                                              @Field("row") int r,
                                              @Field("user_id") int sId);

    /**
     * description is free text and is percent-encoded, so an & or = inside it stays part of the
     * value instead of starting a new form field. cId is sent as con_id.
     */
    @FormUrlEncoded
    @POST("Question/question_issue_report")
    Call<Q_Issue_Response> reportIssue(@Header("x-api-key") String apiKey,
                                       @Field("user_id") int user_id,
                                       @Field("type") int type,
                                       @Field("con_id") int cId,
                                       @Field("description") String description);

    /**
     * Only institute_id is sent in the body; no user id accompanies this request.
     */
    @FormUrlEncoded
    @POST("Question/get_today_link")
    Call<LiveClassResponse> getLiveClass(@Header("x-api-key") String apiKey,
                                         @Field("institute_id") int instituteId);

    /**
     * Both ids are ints and so are always present in the body.
     */
    @FormUrlEncoded
    @POST("Learning/get_bookmark_types")
    Call<BookmarkResponse> getBmTypes(@Header("x-api-key") String apiKey,
                                      @Field("user_id") int user_id,
                                      @Field("institute_id") int instituteId);


    /**
     * Despite the similar name, this posts to Learning/get_bookmark_list rather than the Question
     * path used by getBookmark. It filters by the String sub_type instead of an int type, and a
     * null sub_type is omitted.
     */
    @FormUrlEncoded
    @POST("Learning/get_bookmark_list")
    Call<Bm_List_Response> get_bookmark_list(@Header("x-api-key") String apiKey,
                                             @Field("user_id") int user_id,
                                             @Field("sub_type") String subType);



    /**
     * Shares Learning/get_bookmark with getBookmarkListPsc. This variant sends sub_type; that one
     * sends psc_type and exam_type in its place. Both send user_id, type and con_id.
     */
    @FormUrlEncoded
    @POST("Learning/get_bookmark")
    Call<Bookmark_Response> getBookmarkList(@Header("x-api-key") String apiKey,
                                                  @Field("user_id") int userId, @Field("sub_type") String subType,
                                                  @Field("type") int type, @Field("con_id") int con_id);

    /**
     * The psc_type String is dropped when null, while exam_type, type and con_id are ints and are
     * always sent.
     */
    @FormUrlEncoded
    @POST("Learning/get_bookmark")
    Call<Bookmark_Response> getBookmarkListPsc(@Header("x-api-key") String apiKey,
                                               @Field("user_id") int userId, @Field("psc_type") String pscType,
                                               @Field("exam_type") int examType,
                                               @Field("type") int type, @Field("con_id") int con_id);

    /**
     * getBookmarkLst and getQuestionBookmark below have the same path, fields and reply type.
     * Either one produces the same request for the same arguments.
     */
    @FormUrlEncoded
    @POST("Question/get_bookmark")
    Call<Bookmark_Response> getBookmarkLst(@Header("x-api-key") String apiKey,
                                           @Field("user_id") int userId, @Field("type") int type,
                                           @Field("con_id") int con_id);

    /**
     * Interchangeable with getBookmarkLst at the HTTP level; the parameter order and keys match
     * one for one.
     */
    @FormUrlEncoded
    @POST("Question/get_bookmark")
    Call<Bookmark_Response> getQuestionBookmark(@Header("x-api-key") String apiKey,
                                                @Field("user_id") int userId, @Field("type") int type,
                                                @Field("con_id") int con_id);



    /**
     * Shares its path with get_topic_subjects2, which sends the same fields except user_id. The
     * parameter named cls is sent as class.
     */
    @FormUrlEncoded
    @POST("Learning/get_topic_subjects")
    Call<SubjectsResponse> get_topic_subjects(@Header("x-api-key") String apiKey,
                                              @Field("subject") int subject,
                                              @Field("type") int type,
                                              @Field("class") int cls,
                                              @Field("institute_id") int instId,
                                              @Field("user_id") int userId,
                                              @Field("sub_type") String subType);

    /**
     * Omits user_id, so the server receives only subject, type, class, institute_id and sub_type.
     */
    @FormUrlEncoded
    @POST("Learning/get_topic_subjects")
    Call<SubjectsResponse> get_topic_subjects2(@Header("x-api-key") String apiKey,
                                              @Field("subject") int subject,
                                              @Field("type") int type,
                                              @Field("class") int cls,
                                              @Field("institute_id") int instituteId,
                                              @Field("sub_type") String subType);




    /**
     * Sends only the user and institute ids; topics come back in TopicsResponse.
     */
    @FormUrlEncoded
    @POST("Learning/get_topics")
    Call<TopicsResponse> getTopics(@Header("x-api-key") String apiKey,
                                   @Field("user_id") int userId,
                                   @Field("institute_id") int instituteId);

    /**
     * Counts come back in QuestionNumberResponse, the same type the Question/get_questions_count
     * family returns. This path is under Learning and is keyed by subject, level and sub_type.
     */
    @FormUrlEncoded
    @POST("Learning/get_topics_count")
    Call<QuestionNumberResponse> getTopicsCount(@Header("x-api-key") String apiKey,
                                                @Field("subject") int subject,
                                                @Field("level") int level,
                                                @Field("user_id") int userId,
                                                @Field("status") int status,
                                                @Field("institute_id") int instituteId,
                                                @Field("sub_type") String subType);

    /**
     * Posts to Learning/get_questions, as getQueNew does. This variant sends type where getQueNew
     * sends level, and reads the reply as Pq_Questions_Response rather than QnAResponse. topicId
     * travels as subject.
     */
    @FormUrlEncoded
    @POST("Learning/get_questions")
    Call<Pq_Questions_Response> getQuestions(@Header("x-api-key") String apiKey,
                                             @Field("subject") int topicId, @Field("row") int row,
                                             @Field("user_id") int userId,
                                             @Field("type") int type,
                                             @Field("status") int status,
                                             @Field("sub_type") String subType);

    /**
     * date is a String sent as given, apart from form encoding. Nothing here formats or checks it,
     * so the caller decides the text the server sees.
     */
    @FormUrlEncoded
    @POST("Learning/get_articles")
    Call<TodaysPracticeResult> getArticles(@Header("x-api-key") String apiKey,
                                           @Field("user_id") int userId,
                                           @Field("institute_id") int instituteId,
                                           @Field("date") String date);

    /**
     * Adds user_id to the fields getQsFrBm sends to the same path, and reads the reply as
     * QnAResponse. The parameter stt is sent as status.
     */
    @FormUrlEncoded
    @POST("Question/get_question")
    Call<QnAResponse> getQuestNew(@Header("x-api-key") String apiKey,
                                  @Field("subject") int subject, @Field("level") int level,
                                  @Field("row") int row, @Field("user_id") int userId, @Field("status") int stt);




    /**
     * Count query keyed by subject and level. id is the parameter sent as subject, and tp the one
     * sent as type.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQBasedOnLevel(@Header("x-api-key") String apiKey, @Field("subject") int id,
                                                  @Field("level") int level,
                                                  @Field("user_id") int userId, @Field("type") int tp,
                                                  @Field("status") int status,
                                                  @Field("institute_id") int instId);

    /**
     * Same as getQBasedOnLevel plus course_id. Body keys follow parameter order: subject, level,
     * user_id, course_id, type, status, institute_id.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQBasedOnCourse(@Header("x-api-key") String apiKey, @Field("subject") int id,
                                                   @Field("level") int level,
                                                   @Field("user_id") int userId,
                                                   @Field("course_id") int couId,
                                                   @Field("type") int tp,
                                                   @Field("status") int status,
                                                   @Field("institute_id") int instId);

    /**
     * Identifies questions by exam, year and district Strings instead of subject and level. Any of
     * those three passed as null is omitted from the body.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQBasedOnPqExam(@Header("x-api-key") String apiKey, @Field("exam") String exam,
                                                   @Field("year") String year,
                                                   @Field("district") String district,
                                                   @Field("user_id") int userId,
                                                   @Field("type") int type,
                                                   @Field("status") int status,
                                                   @Field("institute_id") int instId);

    /**
     * Only institute_id is sent, as instId.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_profile")
    Call<InstituteResponse> getInstProfile(@Header("x-api-key") String apiKey,
                                           @Field("institute_id") int instId);

    /**
     * Sends user and institute ids and reads ExamListResponse.
     */
    @FormUrlEncoded
    @POST("Question/exams_list")
    Call<ExamListResponse> getExamsList(@Header("x-api-key") String apiKey,
                                          @Field("user_id") int userId,
                                          @Field("institute_id") int instId);

    /**
     * Posts to Physical_exam/today_exam_list and reads TExamListResponse. The Psc_exam endpoint
     * with the same final segment is read by getAllKerala into AllKeralaExamResponse.
     */
    @FormUrlEncoded
    @POST("Physical_exam/today_exam_list")
    Call<TExamListResponse> getPhysicalSyneFenList(@Header("x-api-key") String apiKey,
                                        @Field("user_id") int userId,
                                        @Field("institute_id") int instId);

    /**
     * The only body field is level, filled from the parameter named subId.
     */
    @FormUrlEncoded
    @POST("Exams/get_practice_question")
    Call<PracticeExamResponse> getDegreePrac(@Header("x-api-key") String apiKey, @Field("level") int subId);

    /**
     * exam, year and dist are all Strings. subId carries exam and disId carries dist.
     */
    @FormUrlEncoded
    @POST("Exams/get_pq_omr")
    Call<PracticeExamResponse> getOmr(@Header("x-api-key") String apiKey, @Field("exam") String subId, @Field("year") String year,
                                               @Field("dist") String disId);


    /**
     * Submits a finished practice exam's tallies. time is a long, so a value beyond int range such
     * as 3000000000 is still sent whole as time=3000000000. Unlike goTxam, exam_id is a String
     * here and is the last key.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_practice_exam")
    Call<PracticeSummeryResponse> goPractPsremry(@Header("x-api-key") String apiKey
            , @Field("id") int id, @Field("time") long time,
                                                 @Field("attend_qs") int attend_qs
            , @Field("miss_qs") int miss_qs,
                                                 @Field("correct_ans") int correct_ans, @Field("wrong_ans") int wrong_ans,
                                                 @Field("result") String res, @Field("exam_type") int type,
                                                 @Field("exam_id") String exId);

    /**
     * Reads the parent-level summary into PrSummerySubDetails_Response, the same type
     * getSubSumryExam returns. exam_id is a String here but an int in the Psc_exam twin
     * getParSumryPsc.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent")
    Call<PrSummerySubDetails_Response> getParSumryExam(@Header("x-api-key") String apiKey , @Field("exam_id") String exId, @Field("id") int id);

    /**
     * cId is sent as top_parent and pId as id, so the Java order and the key names do not line up
     * by name.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent_details")
    Call<PrSummeryDetails_Response> getParnExamDetails(@Header("x-api-key") String apiKey , @Field("exam_id") String examId, @Field("top_parent") int cId, @Field("id") int pId);

    /**
     * pId is sent as parent_id; the reply type matches getParSumryExam's.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_sub")
    Call<PrSummerySubDetails_Response> getSubSumryExam(@Header("x-api-key") String apiKey , @Field("exam_id") String examId, @Field("parent_id") int pId, @Field("user_id") int userId);

    /**
     * Pairs with getParnExamDetails; both read PrSummeryDetails_Response. The parameter named
     * subId is sent as sub_id.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_sub_details")
    Call<PrSummeryDetails_Response> getSubSumryExamDetails(@Header("x-api-key") String apiKey , @Field("exam_id") String examId, @Field("sub_id") int subId, @Field("user_id") int userId);

    /**
     * Sends two exam identifiers, exam_id and exam_id_o, both Strings; goPhysicalPracto uses the
     * same pair of keys. Compared with goTxam, this posts to get_today_exam_summary_x1 and exam_id
     * is a String rather than an int.
     */
    @FormUrlEncoded
    @POST("Question/get_today_exam_summary_x1")
    Call<PracticeSummeryResponse> goTxamPr(@Header("x-api-key") String apiKey, @Field("id") int id, @Field("time") long time,
                                                 @Field("attend_qs") int attend_qs, @Field("miss_qs") int miss_qs,
                                                 @Field("correct_ans") int correct_ans, @Field("wrong_ans") int wrong_ans,
                                                 @Field("exam_id") String exId, @Field("result") String res, @Field("exam_type") int type, @Field("exam_id_o") String exIdo);

    /**
     * With id 5, time 1200, attend_qs 40, miss_qs 10, correct_ans 30, wrong_ans 10, exam_id 7 and
     * exam_type 1, the body is
     * id=5&time=1200&attend_qs=40&miss_qs=10&correct_ans=30&wrong_ans=10&exam_id=7&result=…&exam_type=1,
     * with keys in parameter order. result is omitted if null.
     */
    @FormUrlEncoded
    @POST("Question/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> goTxam(@Header("x-api-key") String apiKey, @Field("id") int id, @Field("time") long time,
                                               @Field("attend_qs") int attend_qs, @Field("miss_qs") int miss_qs,
                                               @Field("correct_ans") int correct_ans, @Field("wrong_ans") int wrong_ans,
                                               @Field("exam_id") int exId, @Field("result") String res, @Field("exam_type") int type);

    /**
     * Uses goTxamPr's tally and exam keys without exam_id_o and adds exam_name. exam_name is
     * percent-encoded like any String field.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_practice_summary")
    Call<PracticeSummeryResponse> goPqPractice(@Header("x-api-key") String apiKey, @Field("id") int id, @Field("time") long time,
                                               @Field("attend_qs") int attend_qs, @Field("miss_qs") int miss_qs,
                                               @Field("correct_ans") int correct_ans, @Field("wrong_ans") int wrong_ans,
                                               @Field("exam_id") String exId, @Field("result") String res, @Field("exam_type") int type,
                                               @Field("exam_name") String examName);

    /**
     * Extends goTxam's fields with district_id and institute_id, posting under Psc_exam rather
     * than Question.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> goPscTxam(@Header("x-api-key") String apiKey, @Field("id") int id, @Field("time") long time,
                                         @Field("attend_qs") int attend_qs, @Field("miss_qs") int miss_qs,
                                         @Field("correct_ans") int correct_ans, @Field("wrong_ans") int wrong_ans,
                                         @Field("exam_id") int exId, @Field("result") String res, @Field("exam_type") int type
    , @Field("district_id") int did, @Field("institute_id") int instId);

    /**
     * student_id and omr_type are Strings and are dropped when null. The numeric tallies before
     * them are sent even when zero.
     */
    @FormUrlEncoded
    @POST("Physical_exam/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> goPhysicalTxam(@Header("x-api-key") String apiKey, @Field("id") int id, @Field("time") long time,
                                            @Field("attend_qs") int attend_qs, @Field("miss_qs") int miss_qs,
                                            @Field("correct_ans") int correct_ans, @Field("wrong_ans") int wrong_ans,
                                            @Field("exam_id") int exId, @Field("result") String res, @Field("exam_type") int type,
                                                 @Field("student_id") String studid, @Field("omr_type") String omr);
    @POST("Ldc/get_omr_question")
    Call<PracticeExamResponse> getLdcOmr(@Header("x-api-key") String apiKey);

    /**
     * Same bodiless shape as getLdcOmr; only the path differs.
     */
    @POST("Ldc/get_omr_lgs_question")
    Call<PracticeExamResponse> getLgsOmr(@Header("x-api-key") String apiKey);

    /**
     * Same bodiless shape as getLdcOmr under the Preliminary controller.
     */
    @POST("Preliminary/get_omr_question")
    Call<PracticeExamResponse> getPreliminaryOmr(@Header("x-api-key") String apiKey);

    /**
     * exam_id is a String here; summReport reads the same TExamHistory_Response with an int
     * exam_id under Psc_exam.
     */
    @FormUrlEncoded
    @POST("Exams/get_today_exam_summary_test")
    Call<TExamHistory_Response> examSummTest(@Header("x-api-key") String apiKey, @Field("exam_id") String exam_id, @Field("user_id") int userId);

    /**
     * txtId is sent as exam_id. omr_type is a String and disappears from the body if null.
     */
    @FormUrlEncoded
    @POST("Physical_exam/today_exam_physical")
    Call<TExamQuestResponse> getPhysicalTodayExams(@Header("x-api-key") String apiKey, @Field("exam_id") int txtId, @Field("omr_type") String omr, @Field("user_id") int userId);

    /**
     * Sends goPqPractice's fields plus omr_type and student_id. The student id is a String here,
     * while the user id goes in id as an int.
     */
    @FormUrlEncoded
    @POST("Physical_exam/get_physical_pq_practice")
    Call<PracticeSummeryResponse> goPhysicKeralaPsc(@Header("x-api-key") String apiKey,
                                                    @Field("id") int id, @Field("time") long time,
                                                    @Field("attend_qs") int attend_qs,
                                                    @Field("miss_qs") int miss_qs,
                                                    @Field("correct_ans") int correct_ans,
                                                    @Field("wrong_ans") int wrong_ans,
                                                 @Field("exam_id") String exId, @Field("result") String result, @Field("exam_type") int type,
                                                 @Field("exam_name") String examName,
                                                    @Field("omr_type") String omr,
                                                    @Field("student_id") String stud_id);


    /**
     * type is a String here, while getQuestSubSubjects sends type as an int. Both are plain text
     * on the wire.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_sub_subjects")
    Call<SubjectsResponse> getSubSubjectsPre(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                             @Field("type") String type);

    /**
     * Same fields as getSubSubjectsPre, under the Ldc controller.
     */
    @FormUrlEncoded
    @POST("Ldc/get_sub_subjects")
    Call<SubjectsResponse> getSubSubjectsLdc(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                             @Field("type") String type);

    /**
     * getPrelims and getMains send the same two ids and both read MainCourseResponse; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("Ldc/get_prelims_types")
    Call<MainCourseResponse> getPrelims(@Header("x-api-key") String apiKey, @Field("user_id") int userId
            , @Field("institute_id") int instituteId);

    /**
     * See getPrelims; the request bodies are identical for identical arguments.
     */
    @FormUrlEncoded
    @POST("Ldc/get_mains_types")
    Call<MainCourseResponse> getMains(@Header("x-api-key") String apiKey, @Field("user_id") int userId
            , @Field("institute_id") int instituteId);

    /**
     * Shares Ldc/get_questions with getLdcQuestionList. The fields are identical, and only the
     * reply type differs: QnAResponse here versus Pq_Questions_Response there.
     */
    @FormUrlEncoded
    @POST("Ldc/get_questions")
    Call<QnAResponse> getLdcQuestion(@Header("x-api-key") String apiKey,@Field("subject") int subId,
                                     @Field("row") int row, @Field("user_id") int uid
            , @Field("type") String type, @Field("status") int status);

    /**
     * Same request as getLdcQuestion, read into the list-style model.
     */
    @FormUrlEncoded
    @POST("Ldc/get_questions")
    Call<Pq_Questions_Response> getLdcQuestionList(@Header("x-api-key") String apiKey,@Field("subject") int subId,
                                     @Field("row") int row, @Field("user_id") int uid
            , @Field("type") String type, @Field("status") int status);

    /**
     * exam_id is an int here but a String in getSkippedList, which posts to
     * Question/get_skipped_list. Both read UnAnswered_Response.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_skipped_list")
    Call<UnAnswered_Response> getSkippedList_psc(@Header("x-api-key") String apiKey,
                             @Field("user_id") int uid
            , @Field("result") String res, @Field("exam_id") int id);



    /**
     * A null result or exam_id drops that key, leaving only user_id in the body.
     */
    @FormUrlEncoded
    @POST("Question/get_skipped_list")
    Call<UnAnswered_Response> getSkippedList(@Header("x-api-key") String apiKey,
                             @Field("user_id") int uid
            , @Field("result") String res, @Field("exam_id") String id);

    /**
     * cId is sent as subject and typ as sub_type. See getQuestions for the other declaration of
     * this path.
     */
    @FormUrlEncoded
    @POST("Learning/get_questions")
    Call<QnAResponse> getQueNew(@Header("x-api-key") String apiKey
            , @Field("subject") int cId
            , @Field("level") int levelId
            , @Field("row") int row
            , @Field("user_id") int userId
            , @Field("status") int status, @Field("sub_type") String typ);

    /**
     * type and ptype are separate int fields, and both are sent even when zero.
     */
    @FormUrlEncoded
    @POST("Performance/performance")
    Call<Performance_Response> goPerformance(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("type") int type, @Field("ptype") int ptype);

    /**
     * type is a String here, so null omits it. getExamHistory takes its type as an int under a
     * different path.
     */
    @FormUrlEncoded
    @POST("Performance/exam_history")
    Call<ExamHistoryTypesResponse> getExamHistoryTypes(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId, @Field("type") String type);



    /**
     * The parameter named limit is sent under the key row.
     */
    @FormUrlEncoded
    @POST("Performance/get_exam_list")
    Call<ExamHistoryResponse> getExamHistory(@Header("x-api-key") String apiKey
                                             , @Field("user_id") int userId, @Field("type") int tpe, @Field("row") int limit);


    /**
     * Adds institute_id to getExamHistory's fields and posts to get_exam_list_old.
     */
    @FormUrlEncoded
    @POST("Performance/get_exam_list_old")
    Call<ExamHistoryResponse> getExamHistoryOld(@Header("x-api-key") String apiKey
                                             , @Field("user_id") int userId, @Field("type") int tpe, @Field("row") int limit, @Field("institute_id") int instId);


    /**
     * Mirrors getSubSumryExam under Psc_exam, with exam_id as an int.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_sub")
    Call<PrSummerySubDetails_Response> getSubSumryPsc(@Header("x-api-key") String apiKey , @Field("exam_id") int examId, @Field("parent_id") int pId, @Field("user_id") int userId);

    /**
     * Mirrors getParSumryExam with an int exam_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_parent")
    Call<PrSummerySubDetails_Response> getParSumryPsc(@Header("x-api-key") String apiKey , @Field("exam_id") int exId, @Field("id") int id);

    /**
     * pId is sent as sub_id here, not parent_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_sub_details")
    Call<PrSummeryDetails_Response> getSubSumryPscDetails(@Header("x-api-key") String apiKey , @Field("exam_id") int examId, @Field("sub_id") int pId, @Field("user_id") int userId);

    /**
     * cId is sent as top_parent and pId as id, as in getParnExamDetails.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_parent_details")
    Call<PrSummeryDetails_Response> getParnPscDetails(@Header("x-api-key") String apiKey , @Field("exam_id") int examId, @Field("top_parent") int cId, @Field("id") int pId);

    /**
     * The first int is sent as user_id and the second as institute_id, although the Java names are
     * instituteId and catId.
     */
    @FormUrlEncoded
    @POST("Psc_exam/today_exam_list")
    Call<AllKeralaExamResponse> getAllKerala(@Header("x-api-key") String apiKey
            , @Field("user_id") int instituteId, @Field("institute_id") int catId);

    /**
     * txtId is sent as exam_id and disId as district_id; omrType is dropped if null.
     */
    @FormUrlEncoded
    @POST("Psc_exam/today_exam")
    Call<TExamQuestResponse> getAllKeralaQue(@Header("x-api-key") String apiKey
            , @Field("exam_id") int txtId, @Field("district_id") int disId, @Field("user_id") int user, @Field("institute_id") int instituteId, @Field("omr_type") String omrType);

    /**
     * Adds institute_id and type to the two keys that Question/rank_list takes in getRankList.
     * Both read RankListResponse.
     */
    @FormUrlEncoded
    @POST("Psc_exam/rank_list")
    Call<RankListResponse> getPscRankList(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("exam_id") int examId, @Field("institute_id") int instituteId, @Field("type") int type);

    /**
     * Sends only user_id and exam_id.
     */
    @FormUrlEncoded
    @POST("Question/rank_list")
    Call<RankListResponse> getRankList(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("exam_id") int examId);

    /**
     * As in getAllKerala, instituteId is sent as user_id and catId as institute_id. limit goes out
     * as row.
     */
    @FormUrlEncoded
    @POST("Exams/today_exam_list_over")
    Call<ExpiredExamListResponse> getSyneFenList(@Header("x-api-key") String apiKey
            , @Field("user_id") int instituteId, @Field("institute_id") int catId, @Field("row") int limit);

    /**
     * Unlike getQBasedOnPqExam, this sends subject as a String and has no status. schType is sent
     * as district and subId2 as subject.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQBasedOnExam(@Header("x-api-key") String apiKey,
                                                 @Field("exam") String catId,
                                                 @Field("year") String year,
                                                 @Field("district") String schType,
                                                 @Field("subject") String subId2,
                                                 @Field("user_id") int userId,
                                                 @Field("type") int type,
                                                 @Field("institute_id") int instId
            );



    /**
     * exam_id is a String, followed by omr_type and student_id; any of the three passed as null is
     * omitted.
     */
    @FormUrlEncoded
    @POST("Physical_exam/get_physical_summary_practice_exam")
    Call<PracticeSummeryResponse> goPhysicalPract(@Header("x-api-key") String apiKey
            , @Field("id") int id, @Field("time") long time,
                        @Field("attend_qs") int attend_qs, @Field("miss_qs") int miss_qs,
                        @Field("correct_ans") int correct_ans, @Field("wrong_ans") int wrong_ans,
                        @Field("result") String res, @Field("exam_type") int type,
                        @Field("exam_id") String exId, @Field("omr_type") String omr_type, @Field("student_id") String studid);

    /**
     * examId goes out as exam_id and exId as exam_id_o. In goTxamPr, by contrast, the parameter
     * exId fills exam_id.
     */
    @FormUrlEncoded
    @POST("Physical_exam/get_physical_old_exam")
    Call<PracticeSummeryResponse> goPhysicalPracto(@Header("x-api-key") String apiKey
            , @Field("id") int id, @Field("time") long time,
                                                 @Field("attend_qs") int attend_qs, @Field("miss_qs") int miss_qs,
                                                 @Field("correct_ans") int correct_ans, @Field("wrong_ans") int wrong_ans,
                                                 @Field("exam_id") String examId, @Field("result") String res, @Field("exam_type") int type,
                                                 @Field("exam_id_o") String exId, @Field("omr_type") String omr_type, @Field("student_id") String studid);


    /**
     * Shares Question/get_institute_questions with getQusInstList. The fields are the same, and
     * the reply is read as QnAResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_questions")
    Call<QnAResponse> getQusInst(@Header("x-api-key") String apiKey
            , @Field("subject") int subject, @Field("user_id") int user_id,
                                        @Field("row") int row);

    /**
     * Same request as getQusInst, read into Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_questions")
    Call<Pq_Questions_Response> getQusInstList(@Header("x-api-key") String apiKey
            , @Field("subject") int subject, @Field("user_id") int user_id,
                                 @Field("row") int row);

    /**
     * date is passed through as text; user_id comes after it in the body.
     */
    @FormUrlEncoded
    @POST("Question/get_study_material")
    Call<StudyMaterialResponse> getStudymaterial(@Header("x-api-key") String apiKey
            , @Field("institute_id") int insId, @Field("date") String date, @Field("user_id") int userId);


    /**
     * This Question-controller version takes exam_id as a String; getCorrectans under Psc_exam
     * takes it as an int.
     */
    @FormUrlEncoded
    @POST("Question/get_correct_ans_list")
    Call<CorrectAns_Response> getCorrectansList(@Header("x-api-key") String apiKey
            , @Field("user_id") int user_id, @Field("result") String result,
                                                @Field("exam_id") String exam_id);
    /**
     * Wrong-answer counterpart of getCorrectansList, with the same three keys.
     */
    @FormUrlEncoded
    @POST("Question/get_wrong_ans_list")
    Call<WrongAns_Response> getWrongansList(@Header("x-api-key") String apiKey
            , @Field("user_id") int user_id, @Field("result") String result,
                                            @Field("exam_id") String exam_id);

    /**
     * Sends only row in the body.
     */
    @FormUrlEncoded
    @POST("Question/get_updates_list")
    Call<UpdateHistoryResponse> updateDate(@Header("x-api-key") String apiKey
            , @Field("row") int row);

    /**
     * videoID is sent as video_id alongside user_id.
     */
    @FormUrlEncoded
    @POST("Question/get_video_comments")
    Call<CommentsResponse> getComments(@Header("x-api-key") String apiKey
            , @Field("video_id") int videoID, @Field("user_id") int userId);

    /**
     * The parameter i fills id; institute_id and sub_id follow.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_capsule")
    Call<MyInstiCapsuleResponse> getInstiSubs(@Header("x-api-key") String apiKey
            , @Field("id") int i, @Field("institute_id") int insId, @Field("sub_id") int subId);

    /**
     * insId fills the key id, not institute_id.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_notification")
    Call<Myinsti_Notif_Response> getInstiNotif(@Header("x-api-key") String apiKey
                                         , @Field("id") int insId);

    /**
     * insId is sent as album_id here.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_gallery")
    Call<MyInsti_Gallery_Response> getInstiGallery(@Header("x-api-key") String apiKey
                                               , @Field("album_id") int insId);

    /**
     * Here insId is sent as institute_id.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_album")
    Call<MyInsti_Album_Response> getInstiAlbum(@Header("x-api-key") String apiKey
                                                 , @Field("institute_id") int insId);

    /**
     * insId is sent as id.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_home")
    Call<MyInstiResponse> getInstiHome(@Header("x-api-key") String apiKey
                                       , @Field("id") int insId);


    /**
     * Sends both keys: insId fills id and instId fills institute_id.
     */
    @FormUrlEncoded
    @POST("Question/get_home_data")
    Call<HomeResponse> getHomeData(@Header("x-api-key") String apiKey, @Field("id") int insId, @Field("institute_id") int instId);

    /**
     * us is sent as user_id and limit as row.
     */
    @FormUrlEncoded
    @POST("Dalmerix_notes/get_subject")
    Call<SubjectsResponse> getDalmerixSubs(@Header("x-api-key") String apiKey, @Field("standard") int standard, @Field("institute_id") int instId, @Field("user_id") int us, @Field("row") int limit, @Field("sub_id") int subId);

    /**
     * cls is sent as standard, us as user_id.
     */
    @FormUrlEncoded
    @POST("Dalmerix_notes/get_notes")
    Call<DalmerixNoteResponse> getDalmerixNotes(@Header("x-api-key") String apiKey, @Field("sub_id") int subId, @Field("standard") int cls, @Field("user_id") int us);

    /**
     * `getDalmerix` and `getDalmerixQuestions` share this path. Only this one sends `user_id`.
     */
    @FormUrlEncoded
    @POST("Question/get_dalmerix")
    Call<DALMERIXResponse> getDalmerix(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("class") int cls,
                                 @Field("row") int row, @Field("status") int status, @Field("user_id") int userId);

    /**
     * No `user_id`, unlike `getDalmerix`.
     */
    @FormUrlEncoded
    @POST("Question/get_dalmerix")
    Call<Pq_Questions_Response> getDalmerixQuestions(@Header("x-api-key") String apiKey, @Field("subject") int subject, @Field("class") int cls,
                                                  @Field("row") int row, @Field("status") int status);

    /**
     * us is sent as user_id and insId as institute_id.
     */
    @FormUrlEncoded
    @POST("Notification/notifications_get")
    Call<NotificationResponse> getNotifications(@Header("x-api-key") String apiKey, @Field("user_id") int us, @Field("institute_id") int insId);

    /**
     * The fcm value is a String, so a null value is omitted from the body rather than sent empty;
     * user_id is always sent.
     */
    @FormUrlEncoded
    @POST("Notification/fcm_update")
    Call<FcmUpdateResponse> updateFcmToken(@Header("x-api-key") String apiKey, @Field("user_id") int us, @Field("fcm") String fcm);

    /**
     * Body keys are subject, row, status and user_id, in that order.
     */
    @FormUrlEncoded
    @POST("Question/get_notes")
    Call<NotesResponse> getNotes2(@Header("x-api-key") String apiKey
            , @Field("subject") int subject, @Field("row") int row, @Field("status") int status,
                                  @Field("user_id") int userId);




    /**
     * Only user_id is sent.
     */
    @FormUrlEncoded
    @POST("Question/get_trolls")
    Call<TrollsResponse> getTrolls(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId);

    /**
     * Sends user_id and troll_id together.
     */
    @FormUrlEncoded
    @POST("Question/get_trolls_status")
    Call<TrollsLikeResponse> getTrollsLike(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("troll_id") int trollId);

    /**
     * msg travels as comment and is percent-encoded, so newlines or & in it arrive as part of the
     * value.
     */
    @FormUrlEncoded
    @POST("Question/video_comment")
    Call<AddCommentResponse> addComments(@Header("x-api-key") String apiKey,
                                   @Field("video_id") int video_id,
                                   @Field("user_id") int userId,
                                   @Field("institute_id") int inst_id, @Field("comment") String msg);

    /**
     * Four int keys, all always present: sub_id, course_id, level_id and user_id.
     */
    @FormUrlEncoded
    @POST("Question/get_videos")
    Call<VideosResponse> getVideos(@Header("x-api-key") String apiKey,
                                   @Field("sub_id") int sub_id,
                                   @Field("course_id") int course_id,
                                   @Field("level_id") int level_id,
                                   @Field("user_id") int userId);

    /**
     * The search text is percent-encoded, so a query such as a&b reaches the server as one value
     * rather than splitting into two fields. roww is sent as row.
     */
    @FormUrlEncoded
    @POST("Search/search_result")
    Call<Search_Response> getSearchRslt(@Header("x-api-key") String apiKey
            , @Field("search") String search, @Field("row") int roww, @Field("type") int type, @Field("institute_id") int insti_id);

    /**
     * The parameter named type is sent as answer, and it is the only field.
     */
    @FormUrlEncoded
    @POST("Question/answer_related")
    Call<Related_Response> getRelated(@Header("x-api-key") String apiKey, @Field("answer") String type);




    /**
     * coee is sent as exam_id, together with user_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/psc_exam_practice")
    Call<TExamQuestResponse> getQusForPrac(@Header("x-api-key") String apiKey
            , @Field("exam_id") int coee, @Field("user_id") int user_id);

    /**
     * getQusForPracExam and getQusForExam both use the Question controller but take exam_id as a
     * String and an int respectively.
     */
    @FormUrlEncoded
    @POST("Question/today_exam_practice")
    Call<TExamQuestResponse> getQusForPracExam(@Header("x-api-key") String apiKey
            , @Field("exam_id") String exam_id);

    /**
     * Only exam_id is sent, with no user id.
     */
    @FormUrlEncoded
    @POST("Question/today_exam")
    Call<TExamQuestResponse> getQusForExam(@Header("x-api-key") String apiKey
            , @Field("exam_id") int exam_id);

    /**
     * Keys go out as subject, status, institute_id, row and user_id.
     */
    @FormUrlEncoded
    @POST("Question/get_capsule")
    Call<CapsuleResponse> getCapsuleData(@Header("x-api-key") String apiKey
            , @Field("subject") int subject,
                                         @Field("status") int status,
                                         @Field("institute_id") int instId,
                                         @Field("row") int row, @Field("user_id") int userId);

    /**
     * The parameter named user_id is sent under the key id.
     */
    @FormUrlEncoded
    @POST("Question/get_current_affair_questions")
    Call<CA_Quest_Response> getCA(@Header("x-api-key") String apiKey
            , @Field("id") int user_id);

    /**
     * sdate fills first_date and pdate fills second_date; both pass through without formatting.
     */
    @FormUrlEncoded
    @POST("Question/get_current_affair_date")
    Call<Current_Affairs_Response> getCA_date(@Header("x-api-key") String apiKey
            , @Field("first_date") String sdate,
                                              @Field("second_date") String pdate,
                                              @Field("institute_id") int inst_id);

    /**
     * The sixth caller of Question/get_questions_count. It sends psc_type as text and no user or
     * institute id.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountLdc(@Header("x-api-key") String apiKey,
                                                   @Field("subject") int subject,
                                                   @Field("type") int type,
                                                   @Field("psc_type") String pscType,
                                                   @Field("status") int status);

    /**
     * subjectID is sent as subject and cls as class; type is an int here.
     */
    @FormUrlEncoded
    @POST("Question/get_sub_subjects")
    Call<SubjectsResponse> getQuestSubSubjects(@Header("x-api-key") String apiKey, @Field("subject") int subjectID,
                                               @Field("type") int type,
                                               @Field("class") int cls,
                                               @Field("institute_id") int instId,
                                               @Field("user_id") int user_id);


    /**
     * Shares Preliminary/get_preliminary with getMainsQuestions. The fields are the same, and the
     * reply is read as Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<Pq_Questions_Response> getPreQuestionsByID(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                                    @Field("row") int row,
                                                    @Field("user_id") int userId,
                                                    @Field("type") String type,
                                                    @Field("status") int status);

    /**
     * Same request as getPreQuestionsByID, read into QnAResponse.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<QnAResponse> getMainsQuestions(@Header("x-api-key") String apiKey, @Field("subject") int subject,
                                                    @Field("row") int row,
                                                    @Field("user_id") int userId,
                                                    @Field("type") String type,
                                                    @Field("status") int status);

    /**
     * The Psc_exam version uses an int exam_id; uid is sent as user_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_correct_ans_list")
    Call<CorrectAns_Response> getCorrectans(@Header("x-api-key") String apiKey,
                                                    @Field("user_id") int uid,
                                                    @Field("result") String result,
                                                    @Field("exam_id") int examId);

    /**
     * Mirrors getCorrectans for wrong answers.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_wrong_ans_list")
    Call<WrongAns_Response> getWrongans(@Header("x-api-key") String apiKey,
                                            @Field("user_id") int uid,
                                            @Field("result") String result,
                                            @Field("exam_id") int examId);




    /**
     * lr is sent as psc_type. Unlike the bodiless OMR getters, this one is form-encoded and sends
     * user_id.
     */
    @FormUrlEncoded
    @POST("Ldc/get_omr_questions")
    Call<PracticeExamResponse> getLldcPractc(@Header("x-api-key") String apiKey
            , @Field("user_id") int uid, @Field("psc_type") String lr);

    /**
     * No form fields; only the api-key header distinguishes the caller.
     */
    @POST("Preliminary/get_degree_omr_question")
    Call<PracticeExamResponse> getLdcPractcDegr(@Header("x-api-key") String apiKey);

    /**
     * Same bodiless shape as getLdcPractcDegr, under a different path.
     */
    @POST("Preliminary/get_plustwo_omr_question")
    Call<PracticeExamResponse> getLdcPractcPlus(@Header("x-api-key") String apiKey);


    /**
     * Reads TExamHistory_Response, as examSummTest does, but takes exam_id as an int under
     * Psc_exam.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_psc_exam_summary")
    Call<TExamHistory_Response> summReport(@Header("x-api-key") String apiKey
            , @Field("exam_id") int exam_id, @Field("user_id") int userId);

    /**
     * The Video and Audio controllers expose parallel subject endpoints with identical keys.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_public_subjects")
    Call<SubjectsResponse> getVideoPublicSubjects(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId);

    /**
     * Private counterpart of getVideoPublicSubjects, with the same two ids.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_private_subjects")
    Call<SubjectsResponse> getVideoPrivateSubjects(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId);

    /**
     * getPublicVideos sends status, while getPublicAudios has no status field.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_public_videos")
    Call<ClassResponse> getPublicVideos(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId,
                                        @Field("sub_id") int subId, @Field("status") int status, @Field("row") int row);

    /**
     * Same keys as getPublicVideos under the private path.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_private_videos")
    Call<ClassResponse> getPrivateVideos(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId,
                                         @Field("sub_id") int subId, @Field("status") int status, @Field("row") int row);

    /**
     * Sends only user and institute ids.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_special_videos")
    Call<ClassResponse> getSpecialVideos(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId);

    /**
     * Same two keys as getSpecialVideos.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_today_class")
    Call<ClassResponse> getTodayVideoClass(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId);

    /**
     * institute_id comes before user_id in this signature, the reverse of the subject getters
     * above it.
     */
    @FormUrlEncoded
    @POST("Video/get_video_status")
    Call<AudioVideoStatusModel> getVideoStatus(@Header("x-api-key") String apiKey
            , @Field("institute_id") int instituteId, @Field("user_id") int userId);

    /**
     * Audio twin of getVideoPublicSubjects.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_public_subjects")
    Call<SubjectsResponse> getAudioPublicSubjects(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId);

    /**
     * Audio twin of getVideoPrivateSubjects.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_private_subjects")
    Call<SubjectsResponse> getAudioPrivateSubjects(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId);

    /**
     * Unlike getPublicVideos, no status is sent here.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_public_audio")
    Call<ClassResponse> getPublicAudios(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId,
                                        @Field("sub_id") int subId, @Field("row") int row);

    /**
     * Same keys as getPublicAudios under the private path.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_private_audio")
    Call<ClassResponse> getPrivateAudios(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId,
                                         @Field("sub_id") int subId, @Field("row") int row);

    /**
     * Audio twin of getSpecialVideos.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_special_audio")
    Call<ClassResponse> getSpecialAudios(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId);

    /**
     * Audio twin of getTodayVideoClass.
     */
    @FormUrlEncoded
    @POST("Audio/get_inst_today_class")
    Call<ClassResponse> getTodayAudioClass(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId);

    /**
     * Reads the same AudioVideoStatusModel type as getVideoStatus.
     */
    @FormUrlEncoded
    @POST("Audio/get_audio_status")
    Call<AudioVideoStatusModel> getAudioStatus(@Header("x-api-key") String apiKey
            , @Field("institute_id") int instituteId, @Field("user_id") int userId);

    /**
     * Only user_id is sent.
     */
    @FormUrlEncoded
    @POST("Book/reg_book_list")
    Call<BookResponse> getRegisteredBooks(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId);

    /**
     * bookNo is sent as book_no.
     */
    @FormUrlEncoded
    @POST("Book/page_list")
    Call<BookPagesResponse> getBookPages(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("book_no") int bookNo);

    /**
     * The reply is read as OtpResponse, the same type verifyOtp uses. code is a String and is
     * dropped if null.
     */
    @FormUrlEncoded
    @POST("Book/qr_register")
    Call<OtpResponse> registerBookQr(@Header("x-api-key") String apiKey
            , @Field("user_id") int userId, @Field("institute_id") int instituteId,
                                     @Field("code") String code, @Field("book_id") int bookId);

    /**
     * Reads QrIntroResponse, keyed by sub_id, book_id and user_id.
     */
    @FormUrlEncoded
    @POST("Book/get_counts")
    Call<QrIntroResponse> getBookCounts(@Header("x-api-key") String apiKey
            , @Field("sub_id") int subId, @Field("book_id") int bookId, @Field("user_id") int userId);

    /**
     * Only sub_id is sent.
     */
    @FormUrlEncoded
    @POST("Book/get_qus_portions")
    Call<SubjectsResponse> getBookPortions(@Header("x-api-key") String apiKey
            , @Field("sub_id") int subId);

    /**
     * portionId is sent as portion_id, followed by sub_id.
     */
    @FormUrlEncoded
    @POST("Book/get_questions_count")
    Call<QuestionNumberResponse> getBookQuestionCount(@Header("x-api-key") String apiKey
            , @Field("portion_id") int portionId, @Field("sub_id") int subId);

    /**
     * Shares Book/get_questions with getBookQuestionList, with identical fields, and reads
     * QnAResponse.
     */
    @FormUrlEncoded
    @POST("Book/get_questions")
    Call<QnAResponse> getBookQuestions(@Header("x-api-key") String apiKey
            , @Field("portion_id") int portionId, @Field("row") int row, @Field("sub_id") int subId);

    /**
     * Same request as getBookQuestions, read into Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Book/get_questions")
    Call<Pq_Questions_Response> getBookQuestionList(@Header("x-api-key") String apiKey
            , @Field("portion_id") int portionId, @Field("row") int row, @Field("sub_id") int subId);

    /**
     * Sends sub_id and row.
     */
    @FormUrlEncoded
    @POST("Book/get_videos")
    Call<ClassResponse> getBookVideos(@Header("x-api-key") String apiKey
            , @Field("sub_id") int subId, @Field("row") int row);

    /**
     * Only sub_id is sent.
     */
    @FormUrlEncoded
    @POST("Book/get_mock_test")
    Call<PracticeExamResponse> getBookMockTest(@Header("x-api-key") String apiKey
            , @Field("sub_id") int subId);

    /**
     * amount, number and alt_number are Strings, so they reach the server exactly as the caller
     * formats them, apart from percent-encoding. No numeric checks happen here, and any String
     * passed as null is omitted.
     */
    @FormUrlEncoded
    @POST("Book/get_order")
    Call<OtpResponse> orderBook(@Header("x-api-key") String apiKey
            , @Field("book_id") int bookId, @Field("name") String name,
                                @Field("address") String address, @Field("pincode") String pincode,
                                @Field("number") String number, @Field("amount") String amount,
                                @Field("alt_number") String altNumber, @Field("user_id") int userId,
                                @Field("institute_id") int instituteId);

}
