/*
 * Backs the listing of meal-allowance entries. It holds the competence id, optional person and
 * position ids, a message holder and a page of entries.
 */
package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;

public class FormularioListagemValeAlimentacaoLancamento {
	private Integer idValeAlimentacaoLancamentoCompetencia;
	private Integer idPessoaPublica;
	private Integer idSrhCargo;
	/**
	 * This starts as a new instance, so messages can be added before any setter runs.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Paginacao is used as a raw type here, so the element type of the page is not checked at
	 * compile time.
	 */
	private Paginacao paginacaoValeAlimentacaoLancamentoPorCompetencia;

	public Integer getIdValeAlimentacaoLancamentoCompetencia() {
		return idValeAlimentacaoLancamentoCompetencia;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setPaginacaoValeAlimentacaoLancamentoPorCompetencia(Paginacao paginacaoValeAlimentacaoLancamentoPorCompetencia) {
		this.paginacaoValeAlimentacaoLancamentoPorCompetencia = paginacaoValeAlimentacaoLancamentoPorCompetencia;
	}

	public void setIdValeAlimentacaoLancamentoCompetencia(Integer idValeAlimentacaoLancamentoCompetencia) {
		this.idValeAlimentacaoLancamentoCompetencia = idValeAlimentacaoLancamentoCompetencia;
	}
}
