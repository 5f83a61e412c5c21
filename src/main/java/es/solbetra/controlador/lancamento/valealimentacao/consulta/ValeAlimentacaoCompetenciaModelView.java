package es.solbetra.controlador.lancamento.valealimentacao.consulta;

public class ValeAlimentacaoCompetenciaModelView {
}
