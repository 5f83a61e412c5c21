/*
 * Builds the list of per diems to import as alternative-verba launches. It finds the competência
 * and loads the entity's per diems dated within it, optionally for one CPF. It keeps those of
 * registrations in the chosen situation that have a positive value, and turns each into a
 * preselected DiariaContabilidadeModelView sorted by registration. pessoasNaSituacao and
 * valorDaDiaria are the two filters the loop applies, and all reading happens on one connection
 * opened per call.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.DiariaContabilidadeModelView;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.VerbaAlternativaImportarDiariaContabilidadeFormulario;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhDiariaModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * With the accounting system on the web (WebPlano), the per diems it pays are brought into the
 * SRH's per diem records; the import lists those of the competência, of the registrations in the
 * chosen situation (and CPF, when given), to be launched as an alternative verba.
 */
public class MovimentoVerbaAlternativaContabilidadeWebPlano {

	private AuxSessionModel auxSession;

	public MovimentoVerbaAlternativaContabilidadeWebPlano(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Always returns the same form it received, with its list set; the list is empty when the
	 * competência is not found.
	 */
	@SuppressWarnings("unchecked")
	public VerbaAlternativaImportarDiariaContabilidadeFormulario listarVerbaAlternativa(VerbaAlternativaImportarDiariaContabilidadeFormulario formulario) {
		List<DiariaContabilidadeModelView> diarias = new ArrayList<>();
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getNrMesCompetencia().getValue(), formulario.getNrAnoCompetencia());
			if (competencia == null) {
				formulario.setListDiariasContabilidade(diarias);
				return formulario;
			}

			ConsultaComParametros consulta = new ConsultaComParametros(SrhDiariaModel.class);
			consulta.concatenar(" SELECT diaria FROM SrhDiariaModel diaria ");
			consulta.concatenar(" JOIN FETCH diaria.pessoaPublica pessoaPublica ");
			consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
			consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
			consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND diaria.data BETWEEN :primeiroDia AND :ultimoDia ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
			// The last day is moved to 23:59 so per diems with a time on that day still fall
			// within BETWEEN.
			consulta.adicionarParametro("ultimoDia", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
			String cpf = TreatString.removeMascaraDocumento(TreatNull.getString(formulario.getCpf()));
			// With no CPF typed, no CPF condition is added and every registration of the entity is
			// read.
			if (!cpf.isEmpty()) {
				consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
				consulta.adicionarParametro("cpf", cpf);
			}
			consulta.concatenar(" ORDER BY pessoaPublica.matricula, diaria.data ");
			List<SrhDiariaModel> lista = conexao.buscar(consulta);

			// Computed once from the whole result, so the situation lookup runs at most once per
			// listing.
			Set<Integer> pessoasNaSituacao = pessoasNaSituacao(lista, formulario, competencia, conexao);
			for (SrhDiariaModel diaria : lista) {
				if (!pessoasNaSituacao.contains(diaria.getPessoaPublica().getIdPessoaPublica())) {
					continue;
				}
				BigDecimal valor = valorDaDiaria(diaria);
				// Per diems with a zero or negative value are left out. A per diem with neither a
				// value nor a unit value and quantity gets zero from valorDaDiaria and is dropped
				// here.
				if (valor.signum() <= 0) {
					continue;
				}
				DiariaContabilidadeModelView modelView = new DiariaContabilidadeModelView();
				modelView.setIdPessoaPublica(diaria.getPessoaPublica().getIdPessoaPublica());
				modelView.setMatricula(diaria.getPessoaPublica().getMatricula());
				modelView.setNome(diaria.getPessoaPublica().getPessoaFisica().getNome());
				MovimentoVerbaAlternativaDiariaValores.preencherValor(modelView, valor);
				// A missing quantity shows as 1. Such a per diem reaches this line only through
				// its own valor, since unit value times quantity needs a quantity.
				modelView.setQuantidade(diaria.getQuantidade() == null ? BigDecimal.ONE : diaria.getQuantidade());
				modelView.setData(diaria.getData());
				modelView.setDia(TreatDate.getDayOfMonth(diaria.getData()));
				modelView.setMes(TreatDate.getMonth(diaria.getData()));
				modelView.setAno(TreatDate.getYear(diaria.getData()));
				// Each row starts selected and marked as OK, with no remark.
				modelView.setSelecionado(true);
				modelView.setOk(true);
				modelView.setComObservacao(false);
				modelView.setMensagem("Ok");
				diarias.add(modelView);
			}
		}
		// Sorts by matricula again after building; the query already ordered by matricula and
		// date.
		formulario.setListDiariasContabilidade(Ordenador.ordenarAsc(diarias, "matricula"));
		return formulario;
	}

	/**
	 * The registrations of the per diems that are in the situation chosen on the screen (all of
	 * them when none is chosen).
	 */
	private Set<Integer> pessoasNaSituacao(List<SrhDiariaModel> diarias, VerbaAlternativaImportarDiariaContabilidadeFormulario formulario, SrhCompetenciaModel competencia,
			Conexao conexao) {
		Set<String> cpfs = new HashSet<>();
		Set<Integer> todas = new HashSet<>();
		for (SrhDiariaModel diaria : diarias) {
			cpfs.add(diaria.getPessoaPublica().getPessoaFisica().getCpf());
			todas.add(diaria.getPessoaPublica().getIdPessoaPublica());
		}
		// When no situation is chosen, or there are no per diems, every registration found is
		// returned and the lookup is skipped.
		if (formulario.getTpSituacao() == null || cpfs.isEmpty()) {
			return todas;
		}
		Set<Integer> naSituacao = new HashSet<>();
		// Only the ids the business lookup returns for these CPFs, situation and competência are
		// kept. The caller drops any per diem whose registration is not among them.
		new SrhPessoaPublicaBO(new DaoBase(conexao, auxSession)).obterListaPessoaPublicasParaImportacaoDiariaContabilidade(cpfs, formulario.getTpSituacao(), competencia)
				.forEach(pessoa -> naSituacao.add(pessoa.getIdPessoaPublica()));
		return naSituacao;
	}

	/**
	 * Prefers the stored value, then unit value times quantity, then zero. For example, 150.00 × 2
	 * = 300.00.
	 */
	private static BigDecimal valorDaDiaria(SrhDiariaModel diaria) {
		if (diaria.getValor() != null) {
			return diaria.getValor();
		}
		if (diaria.getValorUnitario() != null && diaria.getQuantidade() != null) {
			return diaria.getValorUnitario().multiply(diaria.getQuantidade());
		}
		return BigDecimal.ZERO;
	}
}
