package unnamed;

public class AutoTargetThread extends Thread
{
   @Override
   public void run() {
      while (CheatManager.TuDanh) {
         if (Player.getMyChar().mobFocus != null) {
            this.danhQuai();
         }
         if (Player.getMyChar().charFocus != null) {
            this.danhNguoi();
         }
         try {
            Thread.sleep(Timing.attackInterval);
         }
         catch (Exception ex) {}
      }
   }
   
   public void danhQuai() {
      final TargetList list = new TargetList("vMob");
      list.addElement(Player.getMyChar().mobFocus);
      Network.getInstance().attack(list, new TargetList("null"), 1);
   }
   
   public void danhNguoi() {
      final TargetList list = new TargetList("vChar");
      list.addElement(Player.getMyChar().charFocus);
      Network.getInstance().attack(new TargetList("null"), list, 2);
   }
}
