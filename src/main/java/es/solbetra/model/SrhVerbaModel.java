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

@Entity
@Table(name = "SRH_VERBA")
public class SrhVerbaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhVerbaModel")
	@GenericGenerator(name = "inc_SrhVerbaModel", strategy = "increment")
	private Integer idVerba;

	private String dsVerbaFormula;

	@Enumerated(EnumType.ORDINAL)
	private TpCodigoSistemaType tipoLancamento;

	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tpCalculo;

	@Enumerated(EnumType.ORDINAL)
	private TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao;

	private Integer nrVerba;

	private boolean baseCalculo;

	private boolean patronal;

	private String nmVerba;

	@Enumerated(EnumType.ORDINAL)
	private TpCodigoQualificacaoType tipoQualificacao;

	private boolean vantagem;

	@OneToMany(mappedBy = "verba")
	private List<SrhAgrupadorVerbaModel> agrupadorVerbaCollection;

	private boolean desconto;

	private Boolean isVantagem;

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

	@OneToMany(mappedBy = "verba")
	private List<SrhPessoaPublicaVerbaModel> pessoasPublicas;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@Enumerated(EnumType.ORDINAL)
	private EsocialNaturezaRubrica naturezaRubrica;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaIrrf codigoIncidenciaIrrf;

	@Enumerated(EnumType.ORDINAL)
	private EsocialIncidenciaIrrf codigoIncidenciaIrrfProvisao;

	@Enumerated(EnumType.ORDINAL)
	private TipoClassificacaoEsocialType tipoClassificacaoEsocial;

	private String funcaoPessoaContabil;

	@Enumerated(EnumType.ORDINAL)
	private TpCodigoBaseComprovanteFolhaType tipoBaseComprovanteFolha;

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

	public boolean isBaseCalculo() {
		return baseCalculo;
	}

	public boolean isPatronal() {
		return patronal;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public TpCodigoQualificacaoType getTipoQualificacao() {
		return tipoQualificacao;
	}

	public boolean ehTipoCalculoFerias() {
		throw new UnsupportedOperationException("GAP");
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

	public boolean temAgrupador(int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isVantagem() {
		return vantagem;
	}

	public List<SrhAgrupadorVerbaModel> getAgrupadorVerbaCollection() {
		return agrupadorVerbaCollection;
	}

	public boolean isDesconto() {
		return desconto;
	}

	public boolean ehPorPessoaFisica() {
		throw new UnsupportedOperationException("GAP");
	}

	public Boolean getIsVantagem() {
		return isVantagem;
	}

	public boolean ehEmpenho() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRetencao() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRealizavel() {
		throw new UnsupportedOperationException("GAP");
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

	public boolean ehTipoCalculoRescisao() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehTipoCalculoRescisaoComplementar() {
		throw new UnsupportedOperationException("GAP");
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
}
