/*
 * Same progress animation for Matetree's bar: steps of 10 from 0 to 100, up to 100 ms apart,
 * repeating until Matetree.pideparar is true.
 */
package Sylavex;

class ThreadCarga1 extends Thread{
	 public void run(){
         int min=0;
         int i;
         int max=100;
         Matetree.barra.setValue(min);
         Matetree.barra.setMinimum(min);
         Matetree.barra.setMaximum(max);
         for(i=min;i<=max;i += 10){
             Matetree.barra.setValue(i);
             synchronized(Matetree.objeto){
            if(Matetree.pideparar){
                break;
            }else
                try{
                    Matetree.objeto.wait(100);
                }catch(InterruptedException e){}
               // At 100, i returns to 0, so the next value is 10 and only pideparar ends the loop.
               if (i==100){
                   i=min;
               }
             }
             
         }
	 
	 }

}
