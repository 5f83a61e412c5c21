/*
 * Groups the vale alimentação settings of one EntidadeModel. It holds Boolean flags for categories
 * such as efetivo, comissionado and estagiário, and a tipoValorMensal with a valorMensal and a
 * list of values per carga horária. For faltas, atrasos and dispensas it holds matching sets of an
 * hour-quantity type, a discount type and an hour total. Further discount types cover diária,
 * licença prêmio, férias and rescisão, and per-afastamento rules sit in listaAfastamentos. The
 * four lists come from child entities that own the IDCONFIGURACAOVALEALIMENTACAO column.
 */
package es.solbetra.model.lancamento.valealimentacao;

import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpValeAlimentacaoQuantidadeHorasType;
import es.solbetra.types.TpValeAlimentacaoTipoDescontoType;
import es.solbetra.types.TpValeAlimentacaoValorMensalType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOVALEALIMENTACAO database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOVALEALIMENTACAO")
public class SrhConfiguracaoValeAlimentacaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment generator assigns this on save from the table's highest existing id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoValeAlimentacaoModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoValeAlimentacaoModel", strategy = "increment")
	private Integer idConfiguracaoValeAlimentacao;

	/**
	 * Like every tipoDesconto field here, this is stored as an ordinal of
	 * TpValeAlimentacaoTipoDescontoType. That enum's constant order is therefore shared by seven
	 * columns of this table and one of the afastamento child table.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoTipoDescontoType tipoDescontoDiaria;

	private Integer numeroVerbaDispensa;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoValorMensalType tipoValorMensal;

	private BigDecimal valorMensal;

	/**
	 * Inverse side of
	 * SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel.configuracaoValeAlimentacao; each
	 * element pairs a carga horária with a valor, and the list loads lazily on first access.
	 */
	@OneToMany(mappedBy = "configuracaoValeAlimentacao")
	private List<SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel> listaValorPorCargaHoraria;

	/**
	 * The category flags are Boolean wrappers, so each getter can return null as well as true or
	 * false; a caller that treats null as false must do so itself.
	 */
	private Boolean efetivo;

	private Boolean comissionado;

	private Boolean agentePolitico;

	private Boolean comissionadoSemVinculoComEfetivo;

	private Boolean agentePoliticoSemVinculoComEfetivo;

	private Boolean recebidoComOnus;

	private Boolean cedidoSemOnus;

	/**
	 * Both this list and listaCargos are mapped by the child's configuracaoValeAlimentacao field,
	 * so adding a nível or cargo means saving a child row with that field set, not editing these
	 * lists.
	 */
	@OneToMany(mappedBy = "configuracaoValeAlimentacao")
	private List<SrhConfiguracaoValeAlimentacaoNivelSalarialModel> listaNiveisSalariais;

	@OneToMany(mappedBy = "configuracaoValeAlimentacao")
	private List<SrhConfiguracaoValeAlimentacaoCargoModel> listaCargos;

	/**
	 * The falta settings come as a group: this hour-quantity type, tipoDescontoFalta,
	 * totalHorasFalta and the carga-horária flag. The atraso group repeats this pattern with its
	 * own columns, and the dispensa group repeats it without the flag.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoQuantidadeHorasType tipoQuantidadeHorasFalta;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoTipoDescontoType tipoDescontoFalta;

	private Boolean totalFaltaIgualCargaHorariaPerdeUmDia;

	/**
	 * Integer totals may be null when the column is unset, and unboxing them in arithmetic would
	 * then throw.
	 */
	private Integer totalHorasFalta;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoQuantidadeHorasType tipoQuantidadeHorasAtraso;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoTipoDescontoType tipoDescontoAtraso;

	private Boolean totalAtrasoIgualCargaHorariaPerdeUmDia;

	private Integer totalHorasAtraso;

	private Integer minutosToleranciaDispensa;

	private Integer perdeProporcionalAteDispensa;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoQuantidadeHorasType tipoQuantidadeHorasDispensa;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoTipoDescontoType tipoDescontoDispensa;

	private Integer totalHorasDispensa;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoTipoDescontoType tipoDescontoLicencaPremio;

	private Boolean desconsiderarFeriadoEmLicencaPremio;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoTipoDescontoType tipoDescontoFerias;

	/**
	 * An Integer, so the percentage is a whole number; the entity holds whatever value the column
	 * stores.
	 */
	private Integer percentualAfastamentoCargaHoraria;

	private Boolean feriadoEmAfastamento;

	/**
	 * Each element binds one SrhTipoAfastamentoModel to its own discount type and acumularHoras
	 * flag; the list is the inverse side of that child's configuracaoValeAlimentacao field.
	 */
	@OneToMany(mappedBy = "configuracaoValeAlimentacao")
	private List<SrhConfiguracaoValeAlimentacaoAfastamentoModel> listaAfastamentos;

	private Boolean empregadoPublico;

	private Boolean estagiario;

	private Boolean jovemAprendiz;

	private Boolean conselheiroTutelar;

	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoTipoDescontoType tipoDescontoRescisao;

	/**
	 * Lazy link through CODENTIDADE to the entity this configuration belongs to; getEntidade
	 * returns a proxy that loads on first use.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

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

	public Integer getIdConfiguracaoValeAlimentacao() {
		return idConfiguracaoValeAlimentacao;
	}

	public void setIdConfiguracaoValeAlimentacao(Integer idConfiguracaoValeAlimentacao) {
		this.idConfiguracaoValeAlimentacao = idConfiguracaoValeAlimentacao;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
