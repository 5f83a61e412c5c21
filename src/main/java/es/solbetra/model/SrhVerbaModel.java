/*
 * Maps SRH_VERBA, the verba record: number, name, formula text, calculation and posting types,
 * previdência, DIRF and SIAP codes, eSocial and FGTS incidence codes, and accounting group, with
 * links to the entity, a provision verba, agrupadores and pessoas públicas. Besides plain getters,
 * it derives yes/no tests from tpVerba, tpCalculo, tipoQualificacao and grupoCodigoContabil. Each
 * test puts the constant on the left of equals, so a null field yields false rather than an
 * exception. temAgrupador instead scans the agrupador links. Only the formula, id and entity have
 * setters.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpFormatoReferenciaType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaIrrf;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.tipocodigo.TipoClassificacaoEsocialType;
import es.solbetra.types.tipocodigo.TpCodigoBaseComprovanteFolhaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;
import es.solbetra.types.tipocodigo.TpCodigoQualificacaoType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoBasePrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaFgts;

/**
 * The persistent class for the SRH_VERBA database table.
 */
@Entity
@Table(name = "SRH_VERBA")
public class SrhVerbaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Values of grupoCodigoContabil, the "Grupo Códigos Contábeis" of the code's register. */
	private static final int GRUPO_CONTABIL_EMPENHO = 1;
	private static final int GRUPO_CONTABIL_REALIZAVEL = 2;
	private static final int GRUPO_CONTABIL_RETENCAO = 3;

	/**
	 * Hibernate's increment strategy assigns the key as the table's maximum id plus one, counted
	 * inside this process.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaModel")
	@GenericGenerator(name = "inc_SrhVerbaModel", strategy = "increment")
	private Integer idVerba;

	/**
	 * The formula text of the verba, kept as a plain string. Nothing here parses or validates it.
	 */
	private String dsVerbaFormula;

	/**
	 * This and most other enum columns in the class use ORDINAL, so each enum's constant order
	 * must not change once rows exist.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCodigoSistemaType tipoLancamento;

	/**
	 * tpCalculo alone is stored by constant name. Renaming a TpCalculoType constant would leave
	 * saved rows pointing at a name that no longer exists, while reordering the constants is
	 * harmless.
	 */
	@Enumerated(EnumType.STRING)
	private TpCalculoType tpCalculo;

	@Enumerated(EnumType.ORDINAL)
	private TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao;

	private Integer nrVerba;

	private String nmVerba;

	@Enumerated(EnumType.ORDINAL)
	private TpCodigoQualificacaoType tipoQualificacao;

	/**
	 * This is the inverse side of the relation: SrhAgrupadorVerbaModel's verba field owns the
	 * foreign key, so adding to this list saves nothing by itself. The list is loaded on first
	 * access, which temAgrupador triggers.
	 */
	@OneToMany(mappedBy = "verba")
	private List<SrhAgrupadorVerbaModel> agrupadorVerbaCollection;

	/**
	 * A primitive field, so it starts as false on a new object and cannot hold null.
	 */
	private boolean verbaContabilRRA;

	@Enumerated(EnumType.ORDINAL)
	private TpVerbaType tpVerba;

	@Enumerated(EnumType.ORDINAL)
	private TpCodigoTipoPatronalPrevidenciaType tipoPatronalPrevidencia;

	@Enumerated(EnumType.ORDINAL)
	private TpCodigoTipoBasePrevidenciaType tipoBasePrevidencia;

	@Enumerated(EnumType.ORDINAL)
	private TpFormatoReferenciaType tpFormatoReferencia;

	@Enumerated(EnumType.ORDINAL)
	private TpCodigoDirfType codigoDirf;

	private String codigoSiap;

	/**
	 * An inverse, read-only view of the SrhPessoaPublicaVerbaModel rows whose verba field points
	 * here. It is loaded when first touched.
	 */
	@OneToMany(mappedBy = "verba")
	private List<SrhPessoaPublicaVerbaModel> pessoasPublicas;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@Enumerated(EnumType.ORDINAL)
	private EsocialNaturezaRubrica naturezaRubrica;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaIrrf codigoIncidenciaIrrf;

	/**
	 * A second IRRF incidence code kept beside codigoIncidenciaIrrf. Both share the same enum and
	 * ordinal storage.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaIrrf codigoIncidenciaIrrfProvisao;

	@Enumerated(EnumType.ORDINAL)
	private TipoClassificacaoEsocialType tipoClassificacaoEsocial;

	private String funcaoPessoaContabil;

	@Enumerated(EnumType.ORDINAL)
	private TpCodigoBaseComprovanteFolhaType tipoBaseComprovanteFolha;

	/** How the accounting remittance takes the verba: 1 empenho, 2 realizável, 3 retenção. */
	private Integer grupoCodigoContabil;

	/** The identifier of the eSocial table of rubrics (ideTabRubr) the verba is sent in. */
	private String tabelaRubrica;

	/**
	 * A self-reference to another SRH_VERBA row through IDVERBAPROVISAO. It is loaded lazily and
	 * may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBAPROVISAO")
	private SrhVerbaModel verbaProvisao;

	/**
	 * The general FGTS incidence code. The fields that follow hold one code per category, all from
	 * the same EsocialIncidenciaFgts enum, so each column stores that enum's ordinals.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts codigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts agentePoliticoCodigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts comissionadoCodigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts conselheiroCodigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts efetivoCodigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts estagiarioCodigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts aposentadoCodigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts pensionistaCodigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts empregadoPublicoCodigoIncidenciaFgts;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaFgts jovemAprendizCodigoIncidenciaFgts;

	public String getDsVerbaFormula() {
		return dsVerbaFormula;
	}

	public TpCodigoSistemaType getTipoLancamento() {
		return tipoLancamento;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public TpGrupoVerbaRescisaoType getTpGrupoVerbaRescisao() {
		return tpGrupoVerbaRescisao;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	/**
	 * Returns false when tpVerba is null, because equals is called on the constant.
	 */
	public boolean isBaseCalculo() {
		return TpVerbaType.BASE_CALCULO.equals(tpVerba);
	}

	public boolean isPatronal() {
		return TpVerbaType.PATRONAL.equals(tpVerba);
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public TpCodigoQualificacaoType getTipoQualificacao() {
		return tipoQualificacao;
	}

	/**
	 * Compares against the FERIAS constant of tpCalculo. A null tpCalculo gives false.
	 */
	public boolean ehTipoCalculoFerias() {
		return TpCalculoType.FERIAS.equals(tpCalculo);
	}

	public void setDsVerbaFormula(String dsVerbaFormula) {
		this.dsVerbaFormula = dsVerbaFormula;
	}

	public Integer getIdVerba() {
		return idVerba;
	}

	public void setIdVerba(Integer idVerba) {
		this.idVerba = idVerba;
	}

	/**
	 * Walks every agrupador link and returns true on the first whose agrupador number equals
	 * nrAgrupador. For example, with links numbered 5 and 7, temAgrupador(7) is true and
	 * temAgrupador(8) is false. A null or empty collection gives false.
	 */
	public boolean temAgrupador(int nrAgrupador) {
		if (agrupadorVerbaCollection != null) {
			for (SrhAgrupadorVerbaModel agrupadorVerba : agrupadorVerbaCollection) {
				// Both null checks must come first. The number is unboxed for the == against
				// nrAgrupador, so a missing agrupador or number would otherwise throw
				// NullPointerException instead of skipping that link.
				if (agrupadorVerba.getAgrupador() != null && agrupadorVerba.getAgrupador().getNrAgrupador() != null
						&& agrupadorVerba.getAgrupador().getNrAgrupador() == nrAgrupador) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isVantagem() {
		return TpVerbaType.VANTAGEM.equals(tpVerba);
	}

	public List<SrhAgrupadorVerbaModel> getAgrupadorVerbaCollection() {
		return agrupadorVerbaCollection;
	}

	public boolean isDesconto() {
		return TpVerbaType.DESCONTO.equals(tpVerba);
	}

	/**
	 * True only when tipoQualificacao is VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA. A null
	 * qualification gives false.
	 */
	public boolean ehPorPessoaFisica() {
		return TpCodigoQualificacaoType.VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA.equals(tipoQualificacao);
	}

	/**
	 * Boxes the result of isVantagem, so the returned Boolean is never null.
	 */
	public Boolean getIsVantagem() {
		return isVantagem();
	}

	/**
	 * Boxing the constant and calling equals on it makes a null grupoCodigoContabil give false
	 * instead of failing on unboxing. With grupoCodigoContabil 3, only ehRetencao is true, and
	 * with 2, only ehRealizavel.
	 */
	public boolean ehEmpenho() {
		return Integer.valueOf(GRUPO_CONTABIL_EMPENHO).equals(grupoCodigoContabil);
	}

	public boolean ehRetencao() {
		return Integer.valueOf(GRUPO_CONTABIL_RETENCAO).equals(grupoCodigoContabil);
	}

	public boolean ehRealizavel() {
		return Integer.valueOf(GRUPO_CONTABIL_REALIZAVEL).equals(grupoCodigoContabil);
	}

	public boolean isVerbaContabilRRA() {
		return verbaContabilRRA;
	}

	public TpVerbaType getTpVerba() {
		return tpVerba;
	}

	public TpCodigoTipoPatronalPrevidenciaType getTipoPatronalPrevidencia() {
		return tipoPatronalPrevidencia;
	}

	public TpCodigoTipoBasePrevidenciaType getTipoBasePrevidencia() {
		return tipoBasePrevidencia;
	}

	public TpFormatoReferenciaType getTpFormatoReferencia() {
		return tpFormatoReferencia;
	}

	public TpCodigoDirfType getCodigoDirf() {
		return codigoDirf;
	}

	public String getCodigoSiap() {
		return codigoSiap;
	}

	public List<SrhPessoaPublicaVerbaModel> getPessoasPublicas() {
		return pessoasPublicas;
	}

	/**
	 * RESCISAO and RESCISAO_COMPLEMENTAR are separate constants, so a verba of the complementary
	 * type answers false here and true in ehTipoCalculoRescisaoComplementar.
	 */
	public boolean ehTipoCalculoRescisao() {
		return TpCalculoType.RESCISAO.equals(tpCalculo);
	}

	public boolean ehTipoCalculoRescisaoComplementar() {
		return TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo);
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public EsocialNaturezaRubrica getNaturezaRubrica() {
		return naturezaRubrica;
	}

	public EsocialIncidenciaIrrf getCodigoIncidenciaIrrf() {
		return codigoIncidenciaIrrf;
	}

	public EsocialIncidenciaIrrf getCodigoIncidenciaIrrfProvisao() {
		return codigoIncidenciaIrrfProvisao;
	}

	public TipoClassificacaoEsocialType getTipoClassificacaoEsocial() {
		return tipoClassificacaoEsocial;
	}

	public String getFuncaoPessoaContabil() {
		return funcaoPessoaContabil;
	}

	public TpCodigoBaseComprovanteFolhaType getTipoBaseComprovanteFolha() {
		return tipoBaseComprovanteFolha;
	}

	public Integer getGrupoCodigoContabil() {
		return grupoCodigoContabil;
	}

	public String getTabelaRubrica() {
		return tabelaRubrica;
	}

	/**
	 * Loads the provision verba lazily on first call. The result is null when IDVERBAPROVISAO is
	 * empty.
	 */
	public SrhVerbaModel getVerbaProvisao() {
		return verbaProvisao;
	}

	public EsocialIncidenciaFgts getCodigoIncidenciaFgts() {
		return codigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getAgentePoliticoCodigoIncidenciaFgts() {
		return agentePoliticoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getComissionadoCodigoIncidenciaFgts() {
		return comissionadoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getConselheiroCodigoIncidenciaFgts() {
		return conselheiroCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getEfetivoCodigoIncidenciaFgts() {
		return efetivoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getEstagiarioCodigoIncidenciaFgts() {
		return estagiarioCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getAposentadoCodigoIncidenciaFgts() {
		return aposentadoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getPensionistaCodigoIncidenciaFgts() {
		return pensionistaCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getEmpregadoPublicoCodigoIncidenciaFgts() {
		return empregadoPublicoCodigoIncidenciaFgts;
	}

	public EsocialIncidenciaFgts getJovemAprendizCodigoIncidenciaFgts() {
		return jovemAprendizCodigoIncidenciaFgts;
	}
}
