package es.solbetra.business.calculo;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.service.CalculaVerba;
import es.solbetra.business.calculo.log.LogDateTime;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.calculo.SrhItemFuncaoCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * O que as execuções de cálculo têm em comum: calcular, pela fórmula, as verbas de um tipo de
 * cálculo de uma matrícula (com as demais matrículas da execução como contexto) e montar o
 * cálculo com um item por verba de valor diferente de zero e o resumo (rc) das fórmulas.
 */
public abstract class ExecucaoCalculoBase implements ExecucaoCalculo {

	private Contexto contexto;
	private TpCalculoType tpCalculo;
	private List<MatriculaCalc> matriculasComCalculo;
	private List<MatriculaCalc> matriculasCalculo;
	private boolean descartarCalculoSemItens;

	/**
	 * @param matriculasComCalculo matrículas que recebem um cálculo nesta execução
	 * @param matriculasCalculo todas as matrículas da execução, passadas às funções das fórmulas
	 * @param descartarCalculoSemItens quando nenhuma verba dá valor, não há cálculo da matrícula
	 */
	protected ExecucaoCalculoBase(Contexto contexto, TpCalculoType tpCalculo, List<MatriculaCalc> matriculasComCalculo, List<MatriculaCalc> matriculasCalculo,
			boolean descartarCalculoSemItens) {
		this.contexto = contexto;
		this.tpCalculo = tpCalculo;
		// Null lists become empty. Without matriculasCalculo, the functions see a copy of the
		// matrículas being calculated.
		this.matriculasComCalculo = matriculasComCalculo == null ? new ArrayList<MatriculaCalc>() : matriculasComCalculo;
		this.matriculasCalculo = matriculasCalculo == null ? new ArrayList<MatriculaCalc>(this.matriculasComCalculo) : matriculasCalculo;
		this.descartarCalculoSemItens = descartarCalculoSemItens;
	}

	public Contexto getContexto() {
		return contexto;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public List<MatriculaCalc> getMatriculasComCalculo() {
		return matriculasComCalculo;
	}

	public List<MatriculaCalc> getMatriculasCalculo() {
		return matriculasCalculo;
	}

	@Override
	public ResultadoExecucaoCalculo calcular() {
		ResultadoExecucaoCalculo resultado = new ResultadoExecucaoCalculo();
		// Order per matrícula: prepare, calculate, complete, then the discard check.
		// completarCalculo runs even for a cálculo that is then discarded.
		for (MatriculaCalc matricula : matriculasComCalculo) {
			prepararCalculo(matricula);
			SrhCalculoModel calculo = calcularMatricula(matricula, matriculasCalculo, tpCalculo);
			completarCalculo(calculo, matricula);
			if (descartarCalculoSemItens && calculo.getItens().isEmpty()) {
				continue;
			}
			resultado.adicionar(calculo);
		}
		return resultado;
	}

	/**
	 * Antes de calcular a matrícula (as férias põem no contexto as férias que calculam).
	 */
	protected void prepararCalculo(MatriculaCalc matricula) {
	}

	/**
	 * Depois de calcular a matrícula (as férias ligam o cálculo às férias e ao período).
	 */
	protected void completarCalculo(SrhCalculoModel calculo, MatriculaCalc matricula) {
	}

	/**
	 * Calcula as verbas do tipo de cálculo da matrícula. As verbas de outros tipos que a
	 * matrícula traz (as do mensal no décimo, por exemplo) só servem às fórmulas que as citam.
	 *
	 * @param matricula matrícula dona do cálculo e das verbas
	 * @param matriculasCalculo matrículas da execução (incluída a própria), passadas às funções
	 */
	protected SrhCalculoModel calcularMatricula(MatriculaCalc matricula, List<MatriculaCalc> matriculasCalculo, TpCalculoType tpCalculo) {
		Date inicio = new Date();
		// Cleared once per matrícula, before any of its verbas is calculated.
		contexto.clearCodigosCalculados();

		// Only this matrícula's own verbas are calculated, while the functions still get every
		// matrícula of the run.
		List<MatriculaCalc> matriculasVerbas = new ArrayList<MatriculaCalc>();
		matriculasVerbas.add(matricula);

		SrhCalculoModel calculo = new SrhCalculoModel();
		calculo.setPessoaPublica(matricula.getPessoaPublica());
		calculo.setCompetencia(contexto.getCompetenciaCalculo());
		calculo.setTpCalculo(tpCalculo);
		calculo.setAgenteIntegrador(matricula.getPessoaPublica().getAgenteIntegrador());
		calculo.setPrevidencia(matricula.getPessoaPublica().getPrevidencia());
		calculo.setItens(new ArrayList<SrhItemCalculoModel>());
		ResumoCalculo resumo = new ResumoCalculo();
		resumo.append(matricula.getPessoaPublica());
		resumo.append("Cálculo: " + tpCalculo.name() + (contexto.getCompetenciaCalculo() == null ? ""
				: " - Competência: " + contexto.getCompetenciaCalculo().getNrMesCompetencia() + "/" + contexto.getCompetenciaCalculo().getNrAnoCompetencia()));
		calculo.setResumo(resumo);

		// The run's matrículas stay on the stack while the verbas are calculated. The finally pops
		// them even when a verba throws, so the stack is balanced for the next matrícula.
		contexto.getPilhaMatriculasAtribuicao().addLast(matriculasCalculo);
		try {
			for (SrhVerbaModel verba : matricula.getVerbasPessoaPublica()) {
				if (!tpCalculo.equals(verba.getTpCalculo())) {
					continue;
				}
				Date inicioVerba = new Date();
				// A new CalculaVerba for each verba. Its rc goes into the resumo whether or not
				// the verba yields a value.
				CalculaVerba calculaVerba = new CalculaVerba(1);
				VerbaCalculada verbaCalculada = calculaVerba.calcularVerba(verba, contexto, matriculasCalculo, matriculasVerbas);
				resumo.append(calculaVerba.getRc());
				// A null or zero result creates no item, but its rc is already in the resumo.
				if (verbaCalculada != null && verbaCalculada.isValorDiferenteDeZero()) {
					calculo.getItens().add(criarItem(calculo, verbaCalculada, contexto.getCompetenciaCalculo()));
				}
				if (contexto.isGravarLogVerbaDateTime()) {
					contexto.getListLogVerbaDateTime().add(new LogDateTime("Matricula " + matricula.getPessoaPublica().getMatricula() + " - Verba " + verba.getNrVerba(), inicioVerba, new Date()));
				}
			}
		} finally {
			contexto.getPilhaMatriculasAtribuicao().removeLast();
		}
		// Runs after every item exists, since the flags depend on all of them.
		atualizarIndicadores(calculo);
		if (contexto.isGravarLogMatriculaDateTime()) {
			contexto.getListLogMatriculaDateTime().add(new LogDateTime("Matricula " + matricula.getPessoaPublica().getMatricula() + " - " + tpCalculo.name(), inicio, new Date()));
		}
		return calculo;
	}

	private SrhItemCalculoModel criarItem(SrhCalculoModel calculo, VerbaCalculada verbaCalculada, SrhCompetenciaModel competencia) {
		SrhItemCalculoModel item = new SrhItemCalculoModel();
		item.setCalculo(calculo);
		item.setVerba(verbaCalculada.getVerba());
		item.setCompetencia(competencia);
		// Only the item is rounded, to 2 places HALF_UP: 10.005 becomes 10.01 and 10.004 becomes
		// 10.00.
		item.setValor(verbaCalculada.getValor().setScale(2, RoundingMode.HALF_UP));
		item.setReferenciaResolvida(verbaCalculada.getReferencia());
		item.setPessoa(verbaCalculada.getPessoa());
		// The dependente is stored as its familiar person; no dependente gives null.
		item.setPessoaDependente(verbaCalculada.getPessoaDependente() == null ? null : verbaCalculada.getPessoaDependente().getPessoaFamiliar());
		List<SrhItemFuncaoCalculoModel> itensFuncoes = new ArrayList<SrhItemFuncaoCalculoModel>();
		// The function items are not copied: each one is repointed to this item.
		for (SrhItemFuncaoCalculoModel itemFuncao : verbaCalculada.getItensFuncoes()) {
			itemFuncao.setItemCalculo(item);
			itensFuncoes.add(itemFuncao);
		}
		item.setItensFuncoes(itensFuncoes);
		return item;
	}

	/**
	 * Marca se o cálculo tem vantagens e patronais com valor, o que decide se os descontos ficam.
	 */
	protected void atualizarIndicadores(SrhCalculoModel calculo) {
		boolean haVantagens = false;
		boolean haPatronais = false;
		for (SrhItemCalculoModel item : calculo.getItens()) {
			// Items with a null or zero value set neither flag.
			if (item.getValor() == null || item.getValor().compareTo(BigDecimal.ZERO) == 0) {
				continue;
			}
			// Patronal is checked first, so a verba that is both patronal and vantagem counts only
			// as patronal.
			if (item.getVerba().isPatronal()) {
				haPatronais = true;
			} else if (item.getVerba().isVantagem()) {
				haVantagens = true;
			}
		}
		calculo.setHaVantagensCalculadas(haVantagens);
		calculo.setHaPatronaisCalculadas(haPatronais);
	}

	protected static List<MatriculaCalc> listaDe(MatriculaCalc primeira) {
		List<MatriculaCalc> lista = new ArrayList<MatriculaCalc>();
		lista.add(primeira);
		return lista;
	}

	/**
	 * The first matrícula is always at index 0. A null demais gives a one-element list.
	 */
	protected static List<MatriculaCalc> listaDe(MatriculaCalc primeira, List<MatriculaCalc> demais) {
		List<MatriculaCalc> lista = new ArrayList<MatriculaCalc>();
		lista.add(primeira);
		if (demais != null) {
			lista.addAll(demais);
		}
		return lista;
	}
}
