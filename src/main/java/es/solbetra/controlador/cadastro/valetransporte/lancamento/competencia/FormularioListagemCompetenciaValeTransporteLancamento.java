/*
 * Form data for listing competências of launches: the month and year filters are read through
 * getters, and the month options and the page of results are handed in through setters.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento.competencia;

import es.brucutu.front.paginacao.Paginacao;
import java.util.List;

public class FormularioListagemCompetenciaValeTransporteLancamento {
	private Integer mes;
	private Integer ano;
	private List opcoesMes;
	private Paginacao paginacaoValeTransporteLancamentoPorCompetencia;

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public void setPaginacaoValeTransporteLancamentoPorCompetencia(Paginacao paginacaoValeTransporteLancamentoPorCompetencia) {
		this.paginacaoValeTransporteLancamentoPorCompetencia = paginacaoValeTransporteLancamentoPorCompetencia;
	}
}
