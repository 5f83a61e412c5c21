package es.solbetra.controlador.esocial.integracao.config.naoperiodicos;

public class MontadorDados {
}
