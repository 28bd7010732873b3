/*
 * Cycles C45's shared progress bar through 0 to 100 in steps of 10, pausing up to 100 ms each
 * step, until C45.pideparar is set.
 */
package Sylavex;

class ThreadCarga extends Thread{
	 public void run(){
         int min=0;
         int i;
         int max=100;
         C45.barra.setValue(min);
         C45.barra.setMinimum(min);
         C45.barra.setMaximum(max);
         for(i=min;i<=max;i += 10){
             C45.barra.setValue(i);
             synchronized(C45.objeto){
            if(C45.pideparar){
                break;
            }else
                try{
                    C45.objeto.wait(100);
                }catch(InterruptedException e){}
               // Resetting to 0 makes the next step 10, so the bar loops.
               if (i==100){
                   i=min;
               }
             }
             
         }
	 
	 }

}
