/*
 * Checks the working location of each public person against the current calendar year. Every
 * person whose location belongs to an earlier exercício is collected. After the whole list is
 * checked, a single business exception names them all.
 */
package es.solbetra.business.calculo;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.Date;
import java.util.List;

/**
 * Antes do cálculo, confere que o local de exercício das matrículas é do exercício corrente da
 * contabilidade: local de exercício anterior está inativo e impede o cálculo.
 */
public class ValidaLocalPessoaPublica {

	private SrhParametroModel parametros;

	public ValidaLocalPessoaPublica(SrhParametroModel parametros) {
		this.parametros = parametros;
	}

	public SrhParametroModel getParametros() {
		return parametros;
	}

	public void verificarLocaisInativos(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
		if (pessoasPublicas == null) {
			return;
		}
		// Taken from the server clock when the method is called. A location whose exercício is one
		// year below this value is reported; the same year or a later one passes.
		int exercicioCorrente = TreatDate.getYear(new Date());
		StringBuilder inativos = new StringBuilder();
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			Scp55LocalExercicioModel local = pessoaPublica.getLocalExercicio();
			// A person missing any link in the location-to-exercício chain is skipped, not
			// reported.
			if (local == null || local.getExercicio() == null || local.getExercicio().getPk() == null || local.getExercicio().getPk().getExercicio() == null) {
				continue;
			}
			if (local.getExercicio().getPk().getExercicio().intValue() < exercicioCorrente) {
				// Adds one line per person; the location name is left blank when the location has
				// no local.
				inativos.append("\nMatrícula ").append(pessoaPublica.getMatricula()).append(" - ").append(pessoaPublica.getNome()).append(": local de exercício ")
						.append(local.getLocal() == null ? "" : local.getLocal().getNome()).append(" do exercício ").append(local.getExercicio().getPk().getExercicio());
			}
		}
		// Throws only after the loop, so the message lists every offending person at once.
		if (inativos.length() > 0) {
			throw new ExceptionBusiness("Matrículas com local de exercício inativo (atualize o local de exercício antes do cálculo):" + inativos);
		}
	}
}
