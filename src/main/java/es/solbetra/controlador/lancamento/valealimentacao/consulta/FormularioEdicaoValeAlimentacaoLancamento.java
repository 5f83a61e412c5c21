package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoModel;
import java.math.BigDecimal;

public class FormularioEdicaoValeAlimentacaoLancamento {
	private Integer idValeAlimentacaoLancamento;
	private Integer idPessoaPublica;
	private EsMensagens esMensagens;
	private Boolean isValorManual;
	private BigDecimal valorTotalAlimentacao;
	private Integer quantidadeDiasDireito;

	public Integer getIdValeAlimentacaoLancamento() {
		return idValeAlimentacaoLancamento;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Boolean getIsValorManual() {
		return isValorManual;
	}

	public BigDecimal getValorTotalAlimentacao() {
		return valorTotalAlimentacao;
	}

	public Integer getQuantidadeDiasDireito() {
		return quantidadeDiasDireito;
	}

	public FormularioEdicaoValeAlimentacaoLancamento(SrhValeAlimentacaoLancamentoModel srhValeAlimentacaoLancamentoModel, SrhConfiguracaoValeAlimentacaoModel srhConfiguracaoValeAlimentacaoModel, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}
}
