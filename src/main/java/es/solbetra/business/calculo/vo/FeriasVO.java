/*
 * Copies a vacation record's id, person id, acquisition period dates and vacation periods.
 * Equality and hash use only idFerias. Two VOs built from the same record therefore collapse to
 * one entry in sets and maps, and two VOs with null ids are also equal.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Férias com direito que têm período de gozo na competência: o período aquisitivo e os períodos
 * de gozo.
 */
public class FeriasVO {

	private Integer idFerias;
	private Integer idPessoaPublica;
	private Date dtInicioPerAquisitivo;
	private Date dtFinalPerAquisitivo;
	private List<SrhPeriodoFeriasModel> periodos = new ArrayList<SrhPeriodoFeriasModel>();

	public FeriasVO(SrhFeriasModel ferias) {
		this.idFerias = ferias.getIdFerias();
		// A vacation with no person gives a null person id.
		this.idPessoaPublica = ferias.getPessoaPublica() == null ? null : ferias.getPessoaPublica().getIdPessoaPublica();
		this.dtInicioPerAquisitivo = ferias.getDtInicioPerAquisitivo();
		this.dtFinalPerAquisitivo = ferias.getDtFinalPerAquisitivo();
		// The periods are copied into this object's own list, so adding to or removing from it
		// leaves the model's collection alone. The period objects themselves are shared.
		if (ferias.getPeriodos() != null) {
			this.periodos.addAll(ferias.getPeriodos());
		}
	}

	public Integer getIdFerias() {
		return idFerias;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Date getDtInicioPerAquisitivo() {
		return dtInicioPerAquisitivo;
	}

	public Date getDtFinalPerAquisitivo() {
		return dtFinalPerAquisitivo;
	}

	public List<SrhPeriodoFeriasModel> getPeriodos() {
		return periodos;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FeriasVO)) {
			return false;
		}
		// Only the id matters here, so VOs of one record with different periods still compare
		// equal.
		return Objects.equals(idFerias, ((FeriasVO) obj).idFerias);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(idFerias);
	}
}
