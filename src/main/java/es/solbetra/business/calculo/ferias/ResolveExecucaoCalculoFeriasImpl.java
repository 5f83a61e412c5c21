/*
 * Turns the holidays to calculate into calculation executions. A holiday with complementary
 * effective registrations becomes ExecucaoCalculoFeriasACE when there is one effective and
 * ExecucaoCalculoFeriasACEfetivoEfetivo when there are several. For other registrations, the first
 * holiday of each joins a shared group, and a later holiday for a registration already in the
 * group gets its own ExecucaoCalculoFeriasMatricula. The group is inserted at the front, as a
 * single-registration execution when it has one member and as
 * ExecucaoCalculoFeriasDiversasMatriculas otherwise.
 */
package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Monta as execuções do cálculo de férias das férias de uma pessoa. Férias de agente político ou
 * comissionado que também é efetivo calculam com a(s) matrícula(s) de efetivo no contexto; férias
 * de matrículas diferentes da mesma pessoa calculam juntas; as cópias de uma mesma férias (um
 * período cada) calculam separadas.
 */
public class ResolveExecucaoCalculoFeriasImpl {

	/**
	 * The holiday registration carries its monthly, first-installment thirteenth and holiday
	 * verbas, while effective context registrations get only monthly ones.
	 */
	private static final TpCalculoType[] TIPOS_VERBAS_FERIAS = { TpCalculoType.MENSAL, TpCalculoType.DECIMO_1A_PARCELA, TpCalculoType.FERIAS };

	private Contexto contexto;
	private VerbasCalculo verbasCalculo;

	public ResolveExecucaoCalculoFeriasImpl(Contexto contexto, VerbasCalculo verbasCalculo) {
		this.contexto = contexto;
		this.verbasCalculo = verbasCalculo;
	}

	public List<ExecucaoCalculo> instanciarCalculo(List<FeriasCalcular> feriasCalcular) {
		List<ExecucaoCalculo> execucoes = new ArrayList<ExecucaoCalculo>();
		if (feriasCalcular == null || feriasCalcular.isEmpty()) {
			return execucoes;
		}

		List<MatriculaCalc> matriculasJuntas = new ArrayList<MatriculaCalc>();
		List<SrhFeriasModel> feriasJuntas = new ArrayList<SrhFeriasModel>();
		// Group membership is tested by person id, so a repeated id is sent to a separate
		// execution.
		List<Integer> idsJuntos = new ArrayList<Integer>();
		for (FeriasCalcular ferias : feriasCalcular) {
			SrhPessoaPublicaModel pessoaPublica = ferias.getFerias().getPessoaPublica();
			MatriculaCalc matricula = new MatriculaCalc(pessoaPublica, verbas(pessoaPublica, TIPOS_VERBAS_FERIAS));
			List<SrhServidorModel> complementares = ferias.getMatriculasComplementares();
			if (!complementares.isEmpty()) {
				List<MatriculaCalc> efetivos = new ArrayList<MatriculaCalc>();
				for (SrhServidorModel efetivo : complementares) {
					efetivos.add(new MatriculaCalc(efetivo, verbas(efetivo, TpCalculoType.MENSAL)));
				}
				if (efetivos.size() == 1) {
					execucoes.add(new ExecucaoCalculoFeriasACE(contexto, matricula, efetivos.get(0), ferias.getFerias()));
				} else {
					execucoes.add(new ExecucaoCalculoFeriasACEfetivoEfetivo(contexto, matricula, efetivos, ferias.getFerias()));
				}
			} else if (idsJuntos.contains(pessoaPublica.getIdPessoaPublica())) {
				execucoes.add(new ExecucaoCalculoFeriasMatricula(contexto, matricula, ferias.getFerias()));
			} else {
				idsJuntos.add(pessoaPublica.getIdPessoaPublica());
				matriculasJuntas.add(matricula);
				feriasJuntas.add(ferias.getFerias());
			}
		}
		if (matriculasJuntas.size() == 1) {
			// Inserting at index 0 puts the joint execution ahead of every separate execution
			// built in the loop.
			execucoes.add(0, new ExecucaoCalculoFeriasMatricula(contexto, matriculasJuntas.get(0), feriasJuntas.get(0)));
		} else if (matriculasJuntas.size() > 1) {
			execucoes.add(0, new ExecucaoCalculoFeriasDiversasMatriculas(contexto, matriculasJuntas, feriasJuntas));
		}
		return execucoes;
	}

	private List<SrhVerbaModel> verbas(SrhPessoaPublicaModel pessoaPublica, TpCalculoType... tiposCalculo) {
		List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>();
		for (TpCalculoType tpCalculo : tiposCalculo) {
			verbas.addAll(verbasCalculo.getVerbasPorTipoCalculo(pessoaPublica, tpCalculo));
		}
		return verbas;
	}
}
