/*
 * Builds the private health-plan payments from the year's payroll items, grouped into operator,
 * then holder, then dependent. One query loads the year's TPSE items and a second loads every
 * holder's plan coverage periods. Each item is matched to the coverage period in force in its
 * month, which gives the operator. Three insertion-ordered maps keyed by composite strings find
 * the existing node or create and attach a new one, so the output order follows the query order.
 */
package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfDependentePlanoPrivadoAssistSaudeModelView;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registro OPSE: pagamentos a planos privados de assistência à saúde descontados na folha do ano
 * (itens das verbas com código DIRF TPSE), por operadora, titular e dependente. A operadora é a do
 * plano do titular vigente na competência do item. Verbas de vantagem (devoluções) abatem o valor.
 */
public class RegistroOpseServico {
	private Conexao conexao;
	private Integer codEntidade;
	/**
	 * When not null, restricts the items to this one person.
	 */
	private Integer codPessoaTeste;

	public RegistroOpseServico(Conexao conexao, Integer codEntidade, Integer codPessoaTeste) {
		this.conexao = conexao;
		this.codEntidade = codEntidade;
		this.codPessoaTeste = codPessoaTeste;
	}

	/**
	 * Only items from homologated calculations whose run was not cancelled are loaded, ordered by
	 * person name and then by month.
	 */
	@SuppressWarnings("unchecked")
	public RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView montarOperadorasPlanoSaude(Integer anoCalendario) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
		consulta.concatenar(" SELECT item FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN FETCH item.verba verba ");
		consulta.concatenar(" JOIN FETCH item.calculo calculo ");
		consulta.concatenar(" JOIN FETCH calculo.competencia competencia ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND verba.codigoDirf = :tpse ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", anoCalendario);
		consulta.adicionarParametro("tpse", TpCodigoDirfType.TPSE);
		if (codPessoaTeste != null) {
			consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", codPessoaTeste);
		}
		consulta.concatenar(" ORDER BY pessoaFisica.nome, competencia.nrMesCompetencia ");
		List<SrhItemCalculoModel> itens = conexao.buscar(consulta);

		RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView pagamentos = new RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView();
		// Returns the empty result right away, so the coverage-period query never runs.
		if (itens.isEmpty()) {
			return pagamentos;
		}
		// Loaded once for the whole entity and shared by every item in the loop.
		Map<Integer, List<SrhPessoaPlanoSaudeVigenciaModel>> vigenciasPorPessoaPublica = buscarVigenciasTitulares();
		Map<String, RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView> operadoras = new LinkedHashMap<String, RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView>();
		Map<String, RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView> titulares = new LinkedHashMap<String, RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView>();
		Map<String, RemessaDirfDependentePlanoPrivadoAssistSaudeModelView> dependentes = new LinkedHashMap<String, RemessaDirfDependentePlanoPrivadoAssistSaudeModelView>();

		for (SrhItemCalculoModel item : itens) {
			SrhPessoaPublicaModel pessoaPublica = item.getCalculo().getPessoaPublica();
			// The item is skipped, and its value left out, when the holder has no matching
			// coverage period or the plan has no legal entity.
			SrhPessoaPlanoSaudeVigenciaModel vigencia = vigente(vigenciasPorPessoaPublica.get(pessoaPublica.getIdPessoaPublica()), item.getCalculo().getCompetencia());
			if (vigencia == null || vigencia.getPlanoDeSaude().getSrhPessoaJuridica() == null) {
				continue;
			}
			BigDecimal valor = item.getValor() == null ? BigDecimal.ZERO : item.getValor();
			// A refund comes in as an advantage item and reduces the total. For example, a 100
			// discount plus a 30 advantage gives 70.
			if (TpVerbaType.VANTAGEM.equals(item.getVerba().getTpVerba())) {
				valor = valor.negate();
			}
			String cnpj = vigencia.getPlanoDeSaude().getSrhPessoaJuridica().getCnpj();
			RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView operadora = operadoras.get(cnpj);
			if (operadora == null) {
				operadora = new RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView();
				operadora.setCnpjOperadoraPlanoSaude(cnpj);
				operadora.setNomeOperadoraPlanoSaude(vigencia.getPlanoDeSaude().getSrhPessoaJuridica().getNome());
				operadoras.put(cnpj, operadora);
				pagamentos.getOperadoras().add(operadora);
			}
			Integer codPessoaTitular = pessoaPublica.getPessoaFisica().getCodPessoa();
			// Because the operator CNPJ is part of the key, a person who changes operator within
			// the year shows up as a separate holder under each operator.
			String chaveTitular = cnpj + "|" + codPessoaTitular;
			RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView titular = titulares.get(chaveTitular);
			if (titular == null) {
				titular = new RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView();
				titular.setCodPessoa(codPessoaTitular);
				titular.setValorPagoNoAno(BigDecimal.ZERO);
				titulares.put(chaveTitular, titular);
				operadora.getTitulares().add(titular);
			}
			PessoaModel pessoaDependente = item.getPessoaDependente();
			// An item with no dependent is the holder's own charge and goes to the holder's total.
			if (pessoaDependente == null) {
				titular.setValorPagoNoAno(titular.getValorPagoNoAno().add(valor));
				continue;
			}
			String chaveDependente = chaveTitular + "|" + pessoaDependente.getCodPessoa();
			RemessaDirfDependentePlanoPrivadoAssistSaudeModelView dependente = dependentes.get(chaveDependente);
			if (dependente == null) {
				dependente = new RemessaDirfDependentePlanoPrivadoAssistSaudeModelView();
				dependente.setNomeDependente(pessoaDependente.getNome());
				// The CPF is filled only when the dependent is a natural person. Otherwise it
				// stays null.
				dependente.setCpfDependente(pessoaDependente instanceof PessoaFisicaModel ? ((PessoaFisicaModel) pessoaDependente).getCpf() : null);
				dependente.setValorPagoNoAnoDependente(BigDecimal.ZERO);
				dependentes.put(chaveDependente, dependente);
				titular.getListDependente().add(dependente);
			}
			dependente.setValorPagoNoAnoDependente(dependente.getValorPagoNoAnoDependente().add(valor));
		}
		return pagamentos;
	}

	/**
	 * Holder coverage periods only (those with no dependent), for any year, grouped by person
	 * record. Ordering by start date is what lets the lookup pick the latest earlier period.
	 */
	@SuppressWarnings("unchecked")
	private Map<Integer, List<SrhPessoaPlanoSaudeVigenciaModel>> buscarVigenciasTitulares() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPlanoSaudeVigenciaModel.class);
		consulta.concatenar(" SELECT vigencia FROM SrhPessoaPlanoSaudeVigenciaModel vigencia ");
		consulta.concatenar(" JOIN FETCH vigencia.planoDeSaude plano ");
		consulta.concatenar(" JOIN FETCH vigencia.pessoaPublicaPlano pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND vigencia.dependentePlano IS NULL ");
		consulta.concatenar(" ORDER BY vigencia.dataInicio ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		Map<Integer, List<SrhPessoaPlanoSaudeVigenciaModel>> porPessoa = new LinkedHashMap<Integer, List<SrhPessoaPlanoSaudeVigenciaModel>>();
		for (SrhPessoaPlanoSaudeVigenciaModel vigencia : (List<SrhPessoaPlanoSaudeVigenciaModel>) conexao.buscar(consulta)) {
			porPessoa.computeIfAbsent(vigencia.getPessoaPublicaPlano().getIdPessoaPublica(), p -> new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>()).add(vigencia);
		}
		return porPessoa;
	}

	/**
	 * A vigência que alcança a competência; sem nenhuma, a última iniciada até ela.
	 */
	private SrhPessoaPlanoSaudeVigenciaModel vigente(List<SrhPessoaPlanoSaudeVigenciaModel> vigencias, SrhCompetenciaModel competencia) {
		// A person with no coverage periods gets null, so their items are skipped.
		if (vigencias == null) {
			return null;
		}
		SrhPessoaPlanoSaudeVigenciaModel anterior = null;
		for (SrhPessoaPlanoSaudeVigenciaModel vigencia : vigencias) {
			// Periods that start after the month's last day are ignored. A null start date counts
			// as already started.
			if (vigencia.getDataInicio() != null && vigencia.getDataInicio().after(competencia.getUltimoDia())) {
				continue;
			}
			// Returns the first period, in start order, that is open-ended or ends on or after the
			// month's first day.
			if (vigencia.getDataFinal() == null || !vigencia.getDataFinal().before(competencia.getPrimeiroDia())) {
				return vigencia;
			}
			// Periods that ended before the month are remembered. Since they come in start order,
			// what is left is the latest one. Example: for April, with periods January to March
			// and June onward, the June period is skipped and January to March is returned.
			anterior = vigencia;
		}
		return anterior;
	}
}
