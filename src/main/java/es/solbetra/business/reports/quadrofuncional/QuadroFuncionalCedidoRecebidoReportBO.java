/*
 * Builds the rows of the ceded-and-received report for the filter's competencia from two sources.
 * The first is the cessions of the session entity's people whose period overlaps the month, kept
 * only when their kind is selected. The second, used only when RECEBIDO_SEM_ONUS is selected, is
 * the people received without burden, checked for the same overlap in memory. Each source is
 * mapped by novaLinha plus its own columns, and the combined list is sorted by ordenar and stored
 * in the same filter that process returns.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.model.Competencia;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.pessoa.pessoapublica.cessao.PessoaPublicaCessaoBO;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaRecebidaSemOnusModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPessoaPublicaCessaoType;
import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the report of ceded and received staff: the cessions of the entity's people in force in
 * the competencia and, when chosen, the people received without burden.
 */
public class QuadroFuncionalCedidoRecebidoReportBO {

	private DaoBase dao;
	private QuadroFuncionalCedidoRecebidoFiltroModelView filtro;

	public QuadroFuncionalCedidoRecebidoReportBO(DaoBase dao, QuadroFuncionalCedidoRecebidoFiltroModelView filtro) {
		this.dao = dao;
		this.filtro = filtro;
	}

	public QuadroFuncionalCedidoRecebidoFiltroModelView process() {
		Competencia competencia = new Competencia(filtro.getNrAno(), filtro.getNrMes());
		List<QuadroFuncionalCedidoRecebidoModelView> linhas = new ArrayList<QuadroFuncionalCedidoRecebidoModelView>();

		// The query already limits cessions to the month, so only the kind filter runs here.
		for (SrhPessoaPublicaCessaoModel cessao : buscarCessoesNaCompetencia(competencia)) {
			if (!tipoSelecionado(cessao.getTipoCessao())) {
				continue;
			}
			SrhPessoaPublicaModel pessoaPublica = cessao.getPessoaPublica();
			QuadroFuncionalCedidoRecebidoModelView linha = novaLinha(cessao.getTipoCessao(), pessoaPublica.getPessoaFisica().getCpfOuCnpjFormatado(), cessao.getDataInicio(), cessao.getDataFim());
			// The matricula must be non-null, since toString is called on it.
			linha.setMatricula(pessoaPublica.getMatricula().toString());
			linha.setNome(pessoaPublica.getNome());
			// A person without a cargo gets an empty cargo text rather than null.
			linha.setCargo(pessoaPublica.getCargo() == null ? "" : pessoaPublica.getCargo().getNmCargo());
			linha.setOrgao(cessao.getNomeEntidadeCessao());
			linhas.add(linha);
		}

		// Unlike cessions, received people appear only when RECEBIDO_SEM_ONUS is explicitly
		// selected; an empty selection leaves them out.
		if (filtro.getSeletorTipoPessoaPublica().getSelecionados().contains(TpPessoaPublicaParaRelatorioQuadroFuncionalType.RECEBIDO_SEM_ONUS)) {
			for (SrhPessoaFisicaRecebidaSemOnusModel recebido : new PessoaPublicaCessaoBO(dao).pessoaFisicaRecebidaSemOnusQuadroFuncional()) {
				// An open end counts as the month's last day. A record is skipped when it starts
				// after the last day or ends before the first day, so a start on the last day is
				// still kept. The start date must be non-null.
				Date fim = recebido.getDataFim() == null ? competencia.getUltimoDia() : recebido.getDataFim();
				if (recebido.getDataInicio().after(competencia.getUltimoDia()) || fim.before(competencia.getPrimeiroDia())) {
					continue;
				}
				QuadroFuncionalCedidoRecebidoModelView linha = novaLinha(TpPessoaPublicaCessaoType.RECEBIDO_SEM_ONUS, recebido.getPessoaFisica().getCpfOuCnpjFormatado(), recebido.getDataInicio(), recebido.getDataFim());
				// For received people, the matricula column holds the person's codPessoa.
				linha.setMatricula(recebido.getPessoaFisica().getCodPessoa().toString());
				linha.setNome(recebido.getPessoaFisica().getNome());
				linha.setCargo(recebido.getNomeFuncaoCessao());
				linha.setOrgao(recebido.getNomeEntidadeCessao());
				linhas.add(linha);
			}
		}

		// The same filter instance is returned, now carrying the sorted rows.
		filtro.setListQuadroFuncialCedidoRecebido(ordenar(linhas));
		return filtro;
	}

	/**
	 * The kinds of cession chosen on the screen (by name); every kind when none is chosen.
	 */
	private boolean tipoSelecionado(TpPessoaPublicaCessaoType tipoCessao) {
		List<TpPessoaPublicaParaRelatorioQuadroFuncionalType> selecionados = filtro.getSeletorTipoPessoaPublica().getSelecionados();
		if (selecionados.isEmpty()) {
			return true;
		}
		for (TpPessoaPublicaParaRelatorioQuadroFuncionalType selecionado : selecionados) {
			// Kinds are matched by constant name across the two enums. Renaming a constant in
			// either enum therefore drops that kind from the report without any error.
			if (selecionado.name().equals(tipoCessao.name())) {
				return true;
			}
		}
		return false;
	}

	private QuadroFuncionalCedidoRecebidoModelView novaLinha(TpPessoaPublicaCessaoType tipoCessao, String cpf, Date inicio, Date fim) {
		// A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
		// is shared.
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		QuadroFuncionalCedidoRecebidoModelView linha = new QuadroFuncionalCedidoRecebidoModelView();
		linha.setTipoPessoaPublica(tipoCessao.getDescription());
		// When CPF display is on, only the first three characters are kept and the rest becomes a
		// fixed mask, so a value starting with 123 gives "CPF: 123.XXX.XXX-XX". Otherwise, or for
		// a value shorter than three characters, cpf stays null.
		if (Boolean.TRUE.equals(filtro.getVisualizarCpf()) && cpf != null && cpf.length() >= 3) {
			linha.setCpf("CPF: " + cpf.substring(0, 3) + ".XXX.XXX-XX");
		}
		linha.setDataInicio(inicio == null ? "" : formato.format(inicio));
		linha.setDataFim(fim == null ? "" : formato.format(fim));
		linha.setSituacao("Em atividade");
		linha.setExibeColunaSituacao(Boolean.TRUE.equals(filtro.getVisualizaSituacao()));
		return linha;
	}

	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaCessaoModel> buscarCessoesNaCompetencia(Competencia competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaCessaoModel.class);
		consulta.concatenar(" SELECT cessao FROM SrhPessoaPublicaCessaoModel cessao ");
		// JOIN FETCH loads the person and the physical person with each cession, because process
		// reads both for every row.
		consulta.concatenar(" JOIN FETCH cessao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		// The overlap test is inclusive at both ends: the cession starts on or before the month's
		// last day and is either open-ended or ends on or after its first day.
		consulta.concatenar(" AND cessao.dataInicio <= :fimCompetencia ");
		consulta.concatenar(" AND (cessao.dataFim IS NULL OR cessao.dataFim >= :inicioCompetencia) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("inicioCompetencia", competencia.getPrimeiroDia());
		consulta.adicionarParametro("fimCompetencia", competencia.getUltimoDia());
		return dao.buscar(consulta);
	}

	/**
	 * Within each kind: 1 by cargo, 2 by matricula, 3 by name; otherwise by kind only.
	 */
	private List<QuadroFuncionalCedidoRecebidoModelView> ordenar(List<QuadroFuncionalCedidoRecebidoModelView> linhas) {
		// The kind description is always the first key, so rows group by kind text before any
		// chosen key is applied.
		Integer ordenacao = filtro.getOrdenacao();
		if (ordenacao != null && ordenacao == 1) {
			return Ordenador.ordenarAsc(linhas, "tipoPessoaPublica", "cargo");
		}
		if (ordenacao != null && ordenacao == 2) {
			return Ordenador.ordenarAsc(linhas, "tipoPessoaPublica", "matriculaAsInteger");
		}
		if (ordenacao != null && ordenacao == 3) {
			return Ordenador.ordenarAsc(linhas, "tipoPessoaPublica", "nome");
		}
		return Ordenador.ordenarAsc(linhas, "tipoPessoaPublica");
	}
}
