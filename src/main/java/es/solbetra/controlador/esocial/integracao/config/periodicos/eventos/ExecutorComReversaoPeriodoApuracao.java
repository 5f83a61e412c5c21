/*
 * Runs a step and, if it throws, runs the period-reversal action before the failure continues
 * upward. InconsistenciasException and Error are rethrown as they are. Any other RuntimeException
 * is wrapped in ExceptionBusiness, whose message includes the full stack trace. If the reversal
 * itself fails, that failure is attached as suppressed to the original, so the original cause is
 * still the one thrown.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.gerenciadortarefas.InconsistenciasException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.function.Supplier;

final class ExecutorComReversaoPeriodoApuracao {

    private final Runnable reversaoPeriodoApuracao;

    ExecutorComReversaoPeriodoApuracao(Runnable reversaoPeriodoApuracao) {
        this.reversaoPeriodoApuracao = reversaoPeriodoApuracao;
    }

    <T> T obter(Supplier<T> etapa) {
        try {
            return etapa.get();
        } catch (InconsistenciasException e) {
            reverterPreservandoExcecao(e);
            throw e;
        } catch (RuntimeException e) {
            reverterPreservandoExcecao(e);
            // The original is kept as the cause, together with any reversal failure suppressed on
            // it.
            throw new ExceptionBusiness(mensagemErroGeracao(e), e);
        } catch (Error e) {
            reverterPreservandoExcecao(e);
            throw e;
        }
    }

    /**
     * Turns a Runnable into a Supplier that returns null, so both entry points share the same
     * reversal handling.
     */
    void executar(Runnable etapa) {
        obter(() -> {
            etapa.run();
            return null;
        });
    }

    void reverterPreservandoExcecao(Throwable original) {
        try {
            reversaoPeriodoApuracao.run();
        } catch (RuntimeException | Error falhaReversao) {
            original.addSuppressed(falhaReversao);
        }
    }

    /**
     * The message is a fixed heading, a CRLF, and the full printed stack trace of e including its
     * causes.
     */
    static String mensagemErroGeracao(Throwable e) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors));
        return "Erro ao gerar envios periódicos: \r\n" + errors.toString();
    }
}
