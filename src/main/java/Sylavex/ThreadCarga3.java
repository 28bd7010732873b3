/*
 * Animates Preprocesamiento's bar in steps of 10 between 0 and 100, waiting on
 * Preprocesamiento.objeto up to 100 ms per step, and repeats until Preprocesamiento.pideparar is
 * set.
 */
package Sylavex;

class ThreadCarga3 extends Thread{
	 public void run(){
         int min=0;
         int i;
         int max=100;
         Preprocesamiento.barra.setValue(min);
         Preprocesamiento.barra.setMinimum(min);
         Preprocesamiento.barra.setMaximum(max);
         for(i=min;i<=max;i += 10){
             Preprocesamiento.barra.setValue(i);
             synchronized(Preprocesamiento.objeto){
            if(Preprocesamiento.pideparar){
                break;
            }else
                try{
                    Preprocesamiento.objeto.wait(100);
                }catch(InterruptedException e){}
               // Going back to 0 after 100 restarts the cycle at 10.
               if (i==100){
                   i=min;
               }
             }
             
         }
	 
	 }

}
