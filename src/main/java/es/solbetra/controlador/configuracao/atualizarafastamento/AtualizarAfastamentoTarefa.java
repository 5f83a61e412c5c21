package es.solbetra.controlador.configuracao.atualizarafastamento;

public class AtualizarAfastamentoTarefa {
}
