package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.List;

public class SrhValeAlimentacaoLancamentoModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private List<SrhValeAlimentacaoMotivoDescontoModel> listaValeAlimentacaoMotivoDesconto;
	private Integer diasDeDireito;
	private BigDecimal valorAuxilio;
	private SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia;

	public void setValeAlimentacaoLancamentoCompetencia(SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia) {
		this.valeAlimentacaoLancamentoCompetencia = valeAlimentacaoLancamentoCompetencia;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public List<SrhValeAlimentacaoMotivoDescontoModel> getListaValeAlimentacaoMotivoDesconto() {
		return listaValeAlimentacaoMotivoDesconto;
	}

	public void setListaValeAlimentacaoMotivoDesconto(List<SrhValeAlimentacaoMotivoDescontoModel> listaValeAlimentacaoMotivoDesconto) {
		this.listaValeAlimentacaoMotivoDesconto = listaValeAlimentacaoMotivoDesconto;
	}

	public Integer getDiasDeDireito() {
		return diasDeDireito;
	}

	public BigDecimal getValorAuxilio() {
		return valorAuxilio;
	}

	public SrhValeAlimentacaoLancamentoCompetenciaModel getValeAlimentacaoLancamentoCompetencia() {
		return valeAlimentacaoLancamentoCompetencia;
	}

	public void setValorAuxilio(BigDecimal valorAuxilio) {
		this.valorAuxilio = valorAuxilio;
	}

	public void setDiasDeDireito(Integer diasDeDireito) {
		this.diasDeDireito = diasDeDireito;
	}
}
