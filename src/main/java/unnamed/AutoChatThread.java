package unnamed;

public class AutoChatThread extends Thread
{
   public int chatIndex;
   
   public AutoChatThread() {
      this.chatIndex = 0;
   }
   
   @Override
   public void run() {
      while (CheatManager.autoChat) {
         ++this.chatIndex;
         if (this.chatIndex >= CheatManager.textChats.length) {
            this.chatIndex = 0;
         }
         Network.getInstance().chat(CheatManager.textChats[this.chatIndex]);
         try {
            Thread.sleep(CheatManager.timeChat);
         }
         catch (Exception ex) {}
      }
   }
}
