/*
 * JPA entity for one row of SRH_CALCULO: a calculation for one public servant in a competencia,
 * grouped under an SrhExecucaoCalculoModel run and linked to vacation, rescission, retirement-end
 * and integration records. Its SrhItemCalculoModel list is the inverse side of
 * SrhItemCalculoModel.calculo, and the three lookup methods scan that list in memory without
 * querying. The transient flags and ResumoCalculo are not saved, so a freshly loaded row has both
 * flags false and resumo null until the running calculation sets them.
 */
package es.solbetra.model.calculo;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CALCULO database table.
 */
@Entity
@Table(name = "SRH_CALCULO")
public class SrhCalculoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids follow Hibernate's increment strategy, counted in memory from the table's maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhCalculoModel")
	@GenericGenerator(name = "inc_SrhCalculoModel", strategy = "increment")
	private Integer idCalculo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	// Gravado pelo nome: a remessa bancária e o SIAP comparam SRH_CALCULO.TPCALCULO com 'MENSAL' etc.
	@Enumerated(EnumType.STRING)
	private TpCalculoType tpCalculo;

	/**
	 * Inverse side owned by SrhItemCalculoModel.calculo: adding an item here without calling
	 * setCalculo on it stores no link. The list may be null on a new object, which the lookup
	 * methods tolerate.
	 */
	@OneToMany(mappedBy = "calculo")
	private List<SrhItemCalculoModel> itens;

	/** Set while the calculation runs: whether some vantagem was calculated. */
	@Transient
	private boolean haVantagensCalculadas;

	/** Set while the calculation runs: whether some patronal was calculated. */
	@Transient
	private boolean haPatronaisCalculadas;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEXECUCAOCALCULO")
	private SrhExecucaoCalculoModel execucao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPREVIDENCIA")
	private SrhPrevidenciaModel previdencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPERIODOFERIAS")
	private SrhPeriodoFeriasModel periodoFerias;

	/**
	 * Not persisted; stays null after loading until setResumo is called.
	 */
	@Transient
	private ResumoCalculo resumo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFERIAS")
	private SrhFeriasModel ferias;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAGENTEINTEGRADOR")
	private SrhAgenteIntegracaoModel agenteIntegrador;

	/**
	 * No setter, so only the value loaded from the column is seen.
	 */
	private Date dtHomologacao;

	/**
	 * These three links are write-only here: setters fill them before saving, and no getter in
	 * this class reads them back.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRESCISAO")
	private SrhRescisaoModel rescisao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTERMINOAPOSENTADORIA")
	private SrhTerminoAposentadoriaModel terminoAposentadoria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRESCISAOCOMP")
	private SrhRescisaoCompModel rescisaoComp;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public List<SrhItemCalculoModel> getItens() {
		return itens;
	}

	/**
	 * Itens do cálculo na competência (pelo id) cuja verba é do tipo de cálculo informado.
	 */
	public List<SrhItemCalculoModel> getItensPorCompetencia(Integer idCompetencia, TpCalculoType tpCalculo) {
		// Always returns a new list, empty when itens is null or nothing matches, so callers may
		// add to it freely.
		List<SrhItemCalculoModel> lista = new java.util.ArrayList<SrhItemCalculoModel>();
		if (itens == null) {
			return lista;
		}
		for (SrhItemCalculoModel item : itens) {
			// Items with no competencia or no competencia id are skipped, so a null idCompetencia
			// matches nothing. A null tpCalculo keeps every item of the competencia; otherwise the
			// item's verba type must equal it. Example: items in competencias 5, 5 and 6, with
			// idCompetencia 5 and tpCalculo null, give the first two, in list order.
			if (item.getCompetencia() != null && item.getCompetencia().getIdCompetencia() != null && item.getCompetencia().getIdCompetencia().equals(idCompetencia)
					&& (tpCalculo == null || tpCalculo.equals(item.getVerba().getTpCalculo()))) {
				lista.add(item);
			}
		}
		return lista;
	}

	/** The items that carry no competencia of their own (they belong to the calculation's). */
	public List<SrhItemCalculoModel> getItensSemCompetencia() {
		List<SrhItemCalculoModel> semCompetencia = new ArrayList<SrhItemCalculoModel>();
		if (itens != null) {
			// The result is a new list; a null itens gives an empty one.
			for (SrhItemCalculoModel item : itens) {
				if (item.getCompetencia() == null) {
					semCompetencia.add(item);
				}
			}
		}
		return semCompetencia;
	}

	/**
	 * Transient flag: not saved, false on every newly loaded instance.
	 */
	public boolean isHaVantagensCalculadas() {
		return haVantagensCalculadas;
	}

	public boolean isHaPatronaisCalculadas() {
		return haPatronaisCalculadas;
	}

	public SrhExecucaoCalculoModel getExecucao() {
		return execucao;
	}

	public SrhPeriodoFeriasModel getPeriodoFerias() {
		return periodoFerias;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public ResumoCalculo getResumo() {
		return resumo;
	}

	public void setFerias(SrhFeriasModel ferias) {
		this.ferias = ferias;
	}

	public SrhFeriasModel getFerias() {
		return ferias;
	}

	public Integer getIdCalculo() {
		return idCalculo;
	}

	public SrhAgenteIntegracaoModel getAgenteIntegrador() {
		return agenteIntegrador;
	}

	public Date getDtHomologacao() {
		return dtHomologacao;
	}

	public void setRescisao(SrhRescisaoModel rescisao) {
		this.rescisao = rescisao;
	}

	public void setRescisaoComp(SrhRescisaoCompModel rescisaoComp) {
		this.rescisaoComp = rescisaoComp;
	}

	public void setTerminoAposentadoria(SrhTerminoAposentadoriaModel terminoAposentadoria) {
		this.terminoAposentadoria = terminoAposentadoria;
	}

	/**
	 * Primeiro item da verba de número informado; null quando não há.
	 */
	public SrhItemCalculoModel getItemPorVerba(int nrVerba) {
		if (itens == null) {
			return null;
		}
		for (SrhItemCalculoModel item : itens) {
			// Returns the first match in list order, so for a verba with two items only the
			// earlier one comes back. intValue compares by value, and items with no verba or no
			// verba number are passed over.
			if (item.getVerba() != null && item.getVerba().getNrVerba() != null && item.getVerba().getNrVerba().intValue() == nrVerba) {
				return item;
			}
		}
		return null;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setItens(List<SrhItemCalculoModel> itens) {
		this.itens = itens;
	}

	public void setPeriodoFerias(SrhPeriodoFeriasModel periodoFerias) {
		this.periodoFerias = periodoFerias;
	}

	public void setIdCalculo(Integer idCalculo) {
		this.idCalculo = idCalculo;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setAgenteIntegrador(SrhAgenteIntegracaoModel agenteIntegrador) {
		this.agenteIntegrador = agenteIntegrador;
	}

	public void setResumo(ResumoCalculo resumo) {
		this.resumo = resumo;
	}

	public void setHaVantagensCalculadas(boolean haVantagensCalculadas) {
		this.haVantagensCalculadas = haVantagensCalculadas;
	}

	public void setHaPatronaisCalculadas(boolean haPatronaisCalculadas) {
		this.haPatronaisCalculadas = haPatronaisCalculadas;
	}

	public void setExecucao(SrhExecucaoCalculoModel execucao) {
		this.execucao = execucao;
	}

	public SrhPrevidenciaModel getPrevidencia() {
		return previdencia;
	}

	public void setPrevidencia(SrhPrevidenciaModel previdencia) {
		this.previdencia = previdencia;
	}
}
