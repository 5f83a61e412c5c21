package es.solbetra.business.calculo.ferias;

import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Férias a calcular e as matrículas de efetivo da mesma pessoa que entram no cálculo quando as
 * férias são de agente político ou comissionado.
 */
public class FeriasCalcular {

	private SrhFeriasModel ferias;
	/**
	 * Never null. An empty list means the férias are calculated without efetivos.
	 */
	private List<SrhServidorModel> matriculasComplementares = new ArrayList<SrhServidorModel>();

	public FeriasCalcular(SrhFeriasModel ferias) {
		this.ferias = ferias;
	}

	public SrhFeriasModel getFerias() {
		return ferias;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return ferias.getPessoaPublica();
	}

	/**
	 * Null is ignored. The férias' own matrícula and repeats (by equals) are skipped, so repeated
	 * calls only accumulate new matrículas.
	 */
	public void comMatriculas(List<SrhServidorModel> matriculas) {
		if (matriculas == null) {
			return;
		}
		for (SrhServidorModel matricula : matriculas) {
			if (!matricula.getIdPessoaPublica().equals(ferias.getPessoaPublica().getIdPessoaPublica()) && !matriculasComplementares.contains(matricula)) {
				matriculasComplementares.add(matricula);
			}
		}
	}

	public List<SrhServidorModel> getMatriculasComplementares() {
		return matriculasComplementares;
	}
}
