package app.ui.actions;

import status.StatusRepository;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.VideoDownloadItems;

public final class SaveDownloadIdContinuation extends V9.h_2 implements da.p {
   public final InProgressFragment fragment;
   public final VideoDownloadItems item;
   public final String type;

   public SaveDownloadIdContinuation(InProgressFragment fragment, VideoDownloadItems item, String type, T9.d_2 completion) {
      super(2, completion);
      this.fragment = fragment;
      this.item = item;
      this.type = type;
   }

   @Override
   public final T9.d_2 create(Object value, T9.d_2 completion) {
      // Copies the captured fragment, item and type onto a new instance bound to the given
      // completion.
      return new SaveDownloadIdContinuation(this.fragment, this.item, this.type, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SaveDownloadIdContinuation continuation = (SaveDownloadIdContinuation) this.create(scope, (T9.d_2) completion);
      O9.m_2 unit = O9.m_2.a;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.c_2.E(result);
      StatusRepository repository = this.fragment.getViewModel().repository;
      VideoDownloadItems item = this.item;
      // A null item saves id 0 and a null type saves an empty string, so saveVideo never gets null
      // from here.
      int id = item != null ? item.getId() : 0;

      String type = this.type;
      repository.saveVideo(id, type == null ? "" : type);
      return O9.m_2.a;
   }
}
