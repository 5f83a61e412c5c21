package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.types.TpValeAlimentacaoQuantidadeHorasType;
import es.solbetra.types.TpValeAlimentacaoTipoDescontoType;
import es.solbetra.types.TpValeAlimentacaoValorMensalType;
import java.math.BigDecimal;
import java.util.List;

public class SrhConfiguracaoValeAlimentacaoModel {
	private TpValeAlimentacaoTipoDescontoType tipoDescontoDiaria;
	private Integer numeroVerbaDispensa;
	private TpValeAlimentacaoValorMensalType tipoValorMensal;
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
	private TpValeAlimentacaoQuantidadeHorasType tipoQuantidadeHorasFalta;
	private TpValeAlimentacaoTipoDescontoType tipoDescontoFalta;
	private Boolean totalFaltaIgualCargaHorariaPerdeUmDia;
	private Integer totalHorasFalta;
	private TpValeAlimentacaoQuantidadeHorasType tipoQuantidadeHorasAtraso;
	private TpValeAlimentacaoTipoDescontoType tipoDescontoAtraso;
	private Boolean totalAtrasoIgualCargaHorariaPerdeUmDia;
	private Integer totalHorasAtraso;
	private Integer minutosToleranciaDispensa;
	private Integer perdeProporcionalAteDispensa;
	private TpValeAlimentacaoQuantidadeHorasType tipoQuantidadeHorasDispensa;
	private TpValeAlimentacaoTipoDescontoType tipoDescontoDispensa;
	private Integer totalHorasDispensa;
	private TpValeAlimentacaoTipoDescontoType tipoDescontoLicencaPremio;
	private Boolean desconsiderarFeriadoEmLicencaPremio;
	private TpValeAlimentacaoTipoDescontoType tipoDescontoFerias;
	private Integer percentualAfastamentoCargaHoraria;
	private Boolean feriadoEmAfastamento;
	private List<SrhConfiguracaoValeAlimentacaoAfastamentoModel> listaAfastamentos;
	private Boolean empregadoPublico;
	private Boolean estagiario;
	private Boolean jovemAprendiz;
	private Boolean conselheiroTutelar;
	private TpValeAlimentacaoTipoDescontoType tipoDescontoRescisao;

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoDiaria() {
		return tipoDescontoDiaria;
	}

	public Integer getNumeroVerbaDispensa() {
		return numeroVerbaDispensa;
	}

	public TpValeAlimentacaoValorMensalType getTipoValorMensal() {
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

	public TpValeAlimentacaoQuantidadeHorasType getTipoQuantidadeHorasFalta() {
		return tipoQuantidadeHorasFalta;
	}

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoFalta() {
		return tipoDescontoFalta;
	}

	public Boolean getTotalFaltaIgualCargaHorariaPerdeUmDia() {
		return totalFaltaIgualCargaHorariaPerdeUmDia;
	}

	public Integer getTotalHorasFalta() {
		return totalHorasFalta;
	}

	public TpValeAlimentacaoQuantidadeHorasType getTipoQuantidadeHorasAtraso() {
		return tipoQuantidadeHorasAtraso;
	}

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoAtraso() {
		return tipoDescontoAtraso;
	}

	public Boolean getTotalAtrasoIgualCargaHorariaPerdeUmDia() {
		return totalAtrasoIgualCargaHorariaPerdeUmDia;
	}

	public Integer getTotalHorasAtraso() {
		return totalHorasAtraso;
	}

	public Integer getMinutosToleranciaDispensa() {
		return minutosToleranciaDispensa;
	}

	public Integer getPerdeProporcionalAteDispensa() {
		return perdeProporcionalAteDispensa;
	}

	public TpValeAlimentacaoQuantidadeHorasType getTipoQuantidadeHorasDispensa() {
		return tipoQuantidadeHorasDispensa;
	}

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoDispensa() {
		return tipoDescontoDispensa;
	}

	public Integer getTotalHorasDispensa() {
		return totalHorasDispensa;
	}

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoLicencaPremio() {
		return tipoDescontoLicencaPremio;
	}

	public Boolean getDesconsiderarFeriadoEmLicencaPremio() {
		return desconsiderarFeriadoEmLicencaPremio;
	}

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoFerias() {
		return tipoDescontoFerias;
	}

	public Integer getPercentualAfastamentoCargaHoraria() {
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

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoRescisao() {
		return tipoDescontoRescisao;
	}
}
