/*
 * Describes one previdência scheme of an entidade: its regime type, number and name, its pessoa
 * jurídica and its dated contribution tables. ehPrevidenciaRegimeRGPS, ehPrevidenciaRegimeRPPS and
 * previdenciaType test the stored regime, and each returns false when it is null.
 * getTabelaVigenteEm walks the vigências to find the table in force for a competência.
 * tabelaVigente is a separate stored reference that this method never reads.
 */
package es.solbetra.model;

import es.brucutu.utils.TreatDate;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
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
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

/**
 * The persistent class for the SRH_PREVIDENCIA database table.
 */
@Entity
@Table(name = "SRH_PREVIDENCIA")
public class SrhPrevidenciaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPrevidenciaModel")
	@GenericGenerator(name = "inc_SrhPrevidenciaModel", strategy = "increment")
	private Integer idPrevidencia;

	/**
	 * The column stores the enum's ordinal, so reordering or inserting TpPrevidenciaType constants
	 * changes what existing rows mean. The same holds for validarTetoPrevidencia.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpPrevidenciaType tpPrevidencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTABELAVIGENTE")
	private SrhPrevidenciaVigenciaModel tabelaVigente;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarTetoPrevidencia;

	private String nrPrevidencia;

	private String nmPrevidencia;

	// pessoa jurídica do instituto de previdência (credora dos descontos nas remessas contábeis)
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAJURIDICA")
	private SrhPessoaJuridicaModel pessoaJuridica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/** The tables of the previdência, oldest first. */
	@OneToMany(mappedBy = "previdencia")
	@OrderBy("dtVigenciaPrevidencia")
	private List<SrhPrevidenciaVigenciaModel> vigencias;

	/**
	 * Calling equals on the constant means a null tpPrevidencia gives false instead of throwing.
	 */
	public boolean ehPrevidenciaRegimeRGPS() {
		return TpPrevidenciaType.RGPS.equals(tpPrevidencia);
	}

	public boolean ehPrevidenciaRegimeRPPS() {
		return TpPrevidenciaType.RPPS.equals(tpPrevidencia);
	}

	public TpPrevidenciaType getTpPrevidencia() {
		return tpPrevidencia;
	}

	public SrhPrevidenciaVigenciaModel getTabelaVigente() {
		return tabelaVigente;
	}

	public void setTabelaVigente(SrhPrevidenciaVigenciaModel tabelaVigente) {
		this.tabelaVigente = tabelaVigente;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	/** The table in force in the month: the last one dated on or before its last day; null when none. */
	public SrhPrevidenciaVigenciaModel getTabelaVigenteEm(SrhCompetenciaModel srhCompetenciaModel) {
		if (vigencias == null) {
			return null;
		}
		// Tables are compared against the competência's last day as returned by
		// ajustaHoraPara23e59, not the raw date. The time that helper sets therefore decides
		// whether a table dated on that day qualifies.
		Date ultimoInstante = TreatDate.ajustaHoraPara23e59(srhCompetenciaModel.getUltimoDia());
		SrhPrevidenciaVigenciaModel vigente = null;
		for (SrhPrevidenciaVigenciaModel vigencia : vigencias) {
			// A table qualifies when it has a date that is not after the bound. It replaces the
			// current pick when its date is not earlier, so on equal dates the later list entry
			// wins. With tables dated in months 3 and 7, competência month 5 gives the month-3
			// table and month 8 gives the month-7 one. A competência before month 3 gives null.
			if (vigencia.getDtVigenciaPrevidencia() != null && !vigencia.getDtVigenciaPrevidencia().after(ultimoInstante)
					&& (vigente == null || !vigencia.getDtVigenciaPrevidencia().before(vigente.getDtVigenciaPrevidencia()))) {
				vigente = vigencia;
			}
		}
		return vigente;
	}

	public TpSimNaoType getValidarTetoPrevidencia() {
		return validarTetoPrevidencia;
	}

	public String getNrPrevidencia() {
		return nrPrevidencia;
	}

	public String getNmPrevidencia() {
		return nmPrevidencia;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setIdPrevidencia(Integer idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	/**
	 * Returns false when either the argument or the stored type is null.
	 */
	public boolean previdenciaType(TpPrevidenciaType tpPrevidenciaType) {
		return tpPrevidenciaType != null && tpPrevidenciaType.equals(tpPrevidencia);
	}

	public SrhPessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}

	public void setPessoaJuridica(SrhPessoaJuridicaModel pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}
}
