package es.solbetra.controlador.esocial.integracao.s1202;

public class EsocialGeradorEnvios1202QueryView {
}
