/*
 * Form data for editing one competência of launches: the id, month and year are exposed only
 * through getters, while the messages and the month options are accepted only through setters.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento.competencia;

import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

public class FormularioEdicaoCompetenciaValeTransporteLancamento {
	private Integer idValeTransporteLancamentoCompetencia;
	private Integer mes;
	private Integer ano;
	/**
	 * Begins as an empty message set, and setEsMensagens replaces it wholesale.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private List opcoesMes;

	public Integer getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}
}
