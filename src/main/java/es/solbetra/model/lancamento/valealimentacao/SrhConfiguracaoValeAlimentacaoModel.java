package es.solbetra.model.lancamento.valealimentacao;

import java.math.BigDecimal;
import java.util.List;

public class SrhConfiguracaoValeAlimentacaoModel {
	private Object tipoDescontoDiaria;
	private Object numeroVerbaDispensa;
	private Object tipoValorMensal;
	private BigDecimal valorMensal;
	private List<SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel> listaValorPorCargaHoraria;
	private Boolean efetivo;
	private Boolean comissionado;
	private Boolean agentePolitico;
	private Boolean comissionadoSemVinculoComEfetivo;
	private Boolean agentePoliticoSemVinculoComEfetivo;
	private Boolean recebidoComOnus;
	private Boolean cedidoSemOnus;
	private List<SrhConfiguracaoValeAlimentacaoNivelSalarialModel> listaNiveisSalariais;
	private List<SrhConfiguracaoValeAlimentacaoCargoModel> listaCargos;
	private Object tipoQuantidadeHorasFalta;
	private Object tipoDescontoFalta;
	private Boolean totalFaltaIgualCargaHorariaPerdeUmDia;
	private String totalHorasFalta;
	private Object tipoQuantidadeHorasAtraso;
	private Object tipoDescontoAtraso;
	private Boolean totalAtrasoIgualCargaHorariaPerdeUmDia;
	private String totalHorasAtraso;
	private String minutosToleranciaDispensa;
	private String perdeProporcionalAteDispensa;
	private Object tipoQuantidadeHorasDispensa;
	private Object tipoDescontoDispensa;
	private Object totalHorasDispensa;
	private Object tipoDescontoLicencaPremio;
	private Boolean desconsiderarFeriadoEmLicencaPremio;
	private Object tipoDescontoFerias;
	private String percentualAfastamentoCargaHoraria;
	private Boolean feriadoEmAfastamento;
	private List<SrhConfiguracaoValeAlimentacaoAfastamentoModel> listaAfastamentos;
	private Boolean empregadoPublico;
	private Boolean estagiario;
	private Boolean jovemAprendiz;
	private Boolean conselheiroTutelar;
	private Object tipoDescontoRescisao;

	public Object getTipoDescontoDiaria() {
		return tipoDescontoDiaria;
	}

	public Object getNumeroVerbaDispensa() {
		return numeroVerbaDispensa;
	}

	public Object getTipoValorMensal() {
		return tipoValorMensal;
	}

	public BigDecimal getValorMensal() {
		return valorMensal;
	}

	public List<SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel> getListaValorPorCargaHoraria() {
		return listaValorPorCargaHoraria;
	}

	public Boolean getEfetivo() {
		return efetivo;
	}

	public Boolean getComissionado() {
		return comissionado;
	}

	public Boolean getAgentePolitico() {
		return agentePolitico;
	}

	public Boolean getComissionadoSemVinculoComEfetivo() {
		return comissionadoSemVinculoComEfetivo;
	}

	public Boolean getAgentePoliticoSemVinculoComEfetivo() {
		return agentePoliticoSemVinculoComEfetivo;
	}

	public Boolean getRecebidoComOnus() {
		return recebidoComOnus;
	}

	public Boolean getCedidoSemOnus() {
		return cedidoSemOnus;
	}

	public List<SrhConfiguracaoValeAlimentacaoNivelSalarialModel> getListaNiveisSalariais() {
		return listaNiveisSalariais;
	}

	public List<SrhConfiguracaoValeAlimentacaoCargoModel> getListaCargos() {
		return listaCargos;
	}

	public Object getTipoQuantidadeHorasFalta() {
		return tipoQuantidadeHorasFalta;
	}

	public Object getTipoDescontoFalta() {
		return tipoDescontoFalta;
	}

	public Boolean getTotalFaltaIgualCargaHorariaPerdeUmDia() {
		return totalFaltaIgualCargaHorariaPerdeUmDia;
	}

	public String getTotalHorasFalta() {
		return totalHorasFalta;
	}

	public Object getTipoQuantidadeHorasAtraso() {
		return tipoQuantidadeHorasAtraso;
	}

	public Object getTipoDescontoAtraso() {
		return tipoDescontoAtraso;
	}

	public Boolean getTotalAtrasoIgualCargaHorariaPerdeUmDia() {
		return totalAtrasoIgualCargaHorariaPerdeUmDia;
	}

	public String getTotalHorasAtraso() {
		return totalHorasAtraso;
	}

	public String getMinutosToleranciaDispensa() {
		return minutosToleranciaDispensa;
	}

	public String getPerdeProporcionalAteDispensa() {
		return perdeProporcionalAteDispensa;
	}

	public Object getTipoQuantidadeHorasDispensa() {
		return tipoQuantidadeHorasDispensa;
	}

	public Object getTipoDescontoDispensa() {
		return tipoDescontoDispensa;
	}

	public Object getTotalHorasDispensa() {
		return totalHorasDispensa;
	}

	public Object getTipoDescontoLicencaPremio() {
		return tipoDescontoLicencaPremio;
	}

	public Boolean getDesconsiderarFeriadoEmLicencaPremio() {
		return desconsiderarFeriadoEmLicencaPremio;
	}

	public Object getTipoDescontoFerias() {
		return tipoDescontoFerias;
	}

	public String getPercentualAfastamentoCargaHoraria() {
		return percentualAfastamentoCargaHoraria;
	}

	public Boolean getFeriadoEmAfastamento() {
		return feriadoEmAfastamento;
	}

	public List<SrhConfiguracaoValeAlimentacaoAfastamentoModel> getListaAfastamentos() {
		return listaAfastamentos;
	}

	public Boolean getEmpregadoPublico() {
		return empregadoPublico;
	}

	public Boolean getEstagiario() {
		return estagiario;
	}

	public Boolean getJovemAprendiz() {
		return jovemAprendiz;
	}

	public Boolean getConselheiroTutelar() {
		return conselheiroTutelar;
	}

	public Object getTipoDescontoRescisao() {
		return tipoDescontoRescisao;
	}
}
