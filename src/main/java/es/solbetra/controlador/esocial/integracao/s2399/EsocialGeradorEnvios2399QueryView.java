package es.solbetra.controlador.esocial.integracao.s2399;

public class EsocialGeradorEnvios2399QueryView {
}
