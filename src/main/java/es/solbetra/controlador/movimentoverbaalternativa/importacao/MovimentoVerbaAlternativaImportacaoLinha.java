package es.solbetra.controlador.movimentoverbaalternativa.importacao;

public class MovimentoVerbaAlternativaImportacaoLinha {
}
