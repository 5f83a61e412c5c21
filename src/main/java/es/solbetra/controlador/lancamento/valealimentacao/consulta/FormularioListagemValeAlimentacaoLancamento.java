package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;

public class FormularioListagemValeAlimentacaoLancamento {
	private Integer idValeAlimentacaoLancamentoCompetencia;
	private Object idPessoaPublica;
	private Object idSrhCargo;
	private EsMensagens esMensagens;
	private Paginacao paginacaoValeAlimentacaoLancamentoPorCompetencia;

	public Integer getIdValeAlimentacaoLancamentoCompetencia() {
		return idValeAlimentacaoLancamentoCompetencia;
	}

	public Object getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Object getIdSrhCargo() {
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
