/*
 * Runs one holiday calculation for several registrations of the same person, pairing each
 * registration by position with its holiday record. Before each registration is calculated,
 * prepararCalculo saves the person's holidays held in the context and replaces them with only the
 * holiday being calculated. Afterwards, completarCalculo restores the saved holidays, adds the
 * calculated one if it is missing, and links the calculation to it through
 * ExecucaoCalculoFeriasMatricula.
 */
package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Férias de várias matrículas da mesma pessoa calculadas juntas: cada matrícula (na mesma posição
 * das suas férias) tem seu cálculo, com as demais no contexto das funções.
 */
public class ExecucaoCalculoFeriasDiversasMatriculas extends ExecucaoCalculoBase {

	/**
	 * This list runs parallel to the registrations with calculation: element i is the holiday of
	 * registration i.
	 */
	private List<SrhFeriasModel> ferias;
	/**
	 * Holds the saved holidays of one person at a time. A second prepararCalculo before
	 * completarCalculo would overwrite the first saved list.
	 */
	private List<SrhFeriasModel> feriasAnteriores;

	public ExecucaoCalculoFeriasDiversasMatriculas(Contexto contexto, List<MatriculaCalc> matriculas, List<SrhFeriasModel> ferias) {
		super(contexto, TpCalculoType.FERIAS, matriculas, matriculas, true);
		this.ferias = ferias;
	}

	private SrhFeriasModel getFerias(MatriculaCalc matricula) {
		// indexOf relies on the registration's equality. A registration not in the list gives -1,
		// and get then throws.
		return ferias.get(getMatriculasComCalculo().indexOf(matricula));
	}

	@Override
	protected void prepararCalculo(MatriculaCalc matricula) {
		Integer idPessoaPublica = matricula.getPessoaPublica().getIdPessoaPublica();
		feriasAnteriores = getContexto().getFerias().getElementos().get(idPessoaPublica);
		List<SrhFeriasModel> emCalculo = new ArrayList<SrhFeriasModel>();
		emCalculo.add(getFerias(matricula));
		getContexto().getFerias().getElementos().put(idPessoaPublica, emCalculo);
	}

	@Override
	protected void completarCalculo(SrhCalculoModel calculo, MatriculaCalc matricula) {
		SrhFeriasModel feriasMatricula = getFerias(matricula);
		List<SrhFeriasModel> feriasDaMatricula = new ArrayList<SrhFeriasModel>();
		if (feriasAnteriores != null) {
			feriasDaMatricula.addAll(feriasAnteriores);
		}
		if (!feriasDaMatricula.contains(feriasMatricula)) {
			feriasDaMatricula.add(feriasMatricula);
		}
		getContexto().getFerias().getElementos().put(matricula.getPessoaPublica().getIdPessoaPublica(), feriasDaMatricula);
		ExecucaoCalculoFeriasMatricula.ligarCalculoAsFerias(calculo, feriasMatricula, getContexto());
	}
}
