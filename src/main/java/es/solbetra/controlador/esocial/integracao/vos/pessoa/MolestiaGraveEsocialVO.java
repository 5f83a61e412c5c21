/*
 * Holds the serious-illness period of one registration and answers whether it overlaps a payroll
 * competence. Both competence bounds are widened to whole days before comparing, so a time of day
 * on the stored dates does not exclude the first or last day.
 */
package es.solbetra.controlador.esocial.integracao.vos.pessoa;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;

import java.util.Date;

public class MolestiaGraveEsocialVO {
	private Integer idPessoaPublica;
	private Date dataInicioMolestiaGrave;
	private Date dataFimMolestiaGrave;

	public MolestiaGraveEsocialVO(Integer idPessoaPublica, Date dataInicioMolestiaGrave, Date dataFimMolestiaGrave) {
		this.idPessoaPublica = idPessoaPublica;
		this.dataInicioMolestiaGrave = dataInicioMolestiaGrave;
		this.dataFimMolestiaGrave = dataFimMolestiaGrave;
	}

	/**
	 * True when the serious illness (from its start, open-ended when there is no end date) covers
	 * any day of the competence.
	 */
	public boolean isDataEstaNoPeriodo(Competencia competencia) {
		if (dataInicioMolestiaGrave == null || competencia == null) {
			return false;
		}
		// Example: an illness from 20 March with no end date covers the March competence; one
		// ending 28 February does not, since that is before 1 March at midnight.
		Date primeiroDia = TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia());
		Date ultimoDia = TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia());
		if (dataInicioMolestiaGrave.after(ultimoDia)) {
			return false;
		}
		// An end date falling on the first day still counts, because !before also accepts
		// equality.
		return dataFimMolestiaGrave == null || !dataFimMolestiaGrave.before(primeiroDia);
	}

	public Date getDataInicioMolestiaGrave() {
		return dataInicioMolestiaGrave;
	}

	public Date getDataFimMolestiaGrave() {
		return dataFimMolestiaGrave;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}
}
