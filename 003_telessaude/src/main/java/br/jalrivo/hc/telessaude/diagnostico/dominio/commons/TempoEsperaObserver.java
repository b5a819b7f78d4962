/*
 * Counts down a wait time on a background thread and, when it reaches zero, asks the form to
 * execute ENCERRAR_PLANTAO. When registered on a TempoEsperaObservable, each change stops the
 * running countdown and, unless paused, starts a fresh one from the full new time.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import br.jalrivo.hc.telessaude.diagnostico.dominio.forms.Form;

import java.util.Observable;
import java.util.Observer;

public class TempoEsperaObserver implements Observer {

    private Thread thread;
    private long tempoEsperaSegundos;
    private final Form form;
    private boolean paused;

    public TempoEsperaObserver(Form form, int tempoEspera) {
        // Minutes become seconds: tempoEspera 2 gives 120, so the form fires after about 120
        // one-second sleeps; 0 fires it at once.
        tempoEsperaSegundos = tempoEspera * 60;
        paused = false;
        this.form = form;
        thread = new TempoEsperaThread();
        thread.start();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof TempoEsperaObservable) {
            TempoEsperaObservable observable = (TempoEsperaObservable) o;
            tempoEsperaSegundos = observable.getTempoEspera() * 60;
            paused = observable.isPaused();
            // The interrupt alone would not end the loop, because the thread catches
            // InterruptedException and keeps counting, so it is also stopped.
            thread.interrupt();
            thread.stop();
            // A pause drops the remaining time; resuming restarts from the full tempoEspera, not
            // from where the count stood.
            if (!paused) {
                tempoEsperaSegundos = observable.getTempoEspera() * 60;
                thread = new TempoEsperaThread();
                thread.start();
            }
        }
    }

    private class TempoEsperaThread extends Thread {

        @Override
        public void run() {
            // The field is shared with the outer class, so update can reset it while this loop is
            // running.
            while (tempoEsperaSegundos != 0) {
                try {
                    tempoEsperaSegundos--;
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                }
            }
            if (tempoEsperaSegundos == 0) {
                form.execute(Acao.ENCERRAR_PLANTAO);
                interrupt();
                stop();
            }
        }
    }
}
