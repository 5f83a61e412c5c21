/*
 * Builds the functional-staff report for the selected person types and serves it as a file or as
 * JSON bytes to web-service callers. obterRelatorio runs the report business object and adds
 * people received without burden, loaded from cession records, when that type is selected. It then
 * appends placeholder rows for selected types that have no rows. Both web-service methods fill a
 * new filter from the request's competence and selected types plus the entity's stored parameters,
 * restrict it to homologated calculations, and reuse obterRelatorio. The DAO given at construction
 * supplies every session used.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatNull;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.pessoa.pessoapublica.cessao.PessoaPublicaCessaoBO;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaRecebidaSemOnusModel;
import es.solbetra.model.relatorioquadrofuncional.SrhQuadroFuncionalParametrosTransparenciaModel;
import es.solbetra.types.TpInvestiduraType;
import es.solbetra.types.TpPessoaPublicaCessaoType;
import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no state besides the DAO, which supplies the auxiliary session to every business object,
 * report and connection it creates.
 */
public class QuadroFuncionalControlador {

	private DaoBase dao;

	public QuadroFuncionalControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The filter returned by process() replaces the one passed in. The list is set on the report
	 * only after all additions. Received-without-burden rows are added before the placeholders, so
	 * any of them whose type text matches a selected type's description keeps that type from
	 * getting an empty placeholder row.
	 */
	public QuadroFuncionalRelatorio obterRelatorio(QuadroFuncionalFiltroModelView parametrosDaTela) {
		QuadroFuncionalReportBO quadroFuncionalBO = new QuadroFuncionalReportBO(dao, parametrosDaTela);
		parametrosDaTela = quadroFuncionalBO.process();
		List<QuadroFuncionalModelView> listQuadroFuncial = parametrosDaTela.getListQuadroFuncial();
		if (listQuadroFuncial == null) {
			listQuadroFuncial = new ArrayList<>();
		}
		QuadroFuncionalRelatorio relatorio = new QuadroFuncionalRelatorio(parametrosDaTela, dao.getAuxSession());

		if (tipoPessoaPublicaSelecionado(parametrosDaTela, TpPessoaPublicaParaRelatorioQuadroFuncionalType.RECEBIDO_SEM_ONUS)) {
			listQuadroFuncial.addAll(buscarPessoaFisicaRecebidaSemOnus(parametrosDaTela));
		}
		listQuadroFuncial.addAll(adicionarTiposPessoaSemRegistro(parametrosDaTela, listQuadroFuncial));

		relatorio.setListQuadroFuncial(listQuadroFuncial);
		return relatorio;
	}

	/**
	 * Enum constants are compared directly with equals. Only the constant passed in is checked,
	 * whatever the parameter name suggests.
	 */
	private boolean tipoPessoaPublicaSelecionado(QuadroFuncionalFiltroModelView parametrosDaTela, TpPessoaPublicaParaRelatorioQuadroFuncionalType recebidoSemOnus) {
		for (TpPessoaPublicaParaRelatorioQuadroFuncionalType selecionado : parametrosDaTela.getSeletorTipoPessoaPublica().getSelecionados()) {
			if (recebidoSemOnus.equals(selecionado)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads every received-without-burden cession through PessoaPublicaCessaoBO and keeps only
	 * those active in the filter's year and month. Each kept cession becomes a row: the person's
	 * code is the registration number, the cession start date is the admission date in dd/MM/yyyy
	 * form, investiture is fixed to the ceded description, and situation is fixed to "Em
	 * atividade". The row is also marked as received.
	 */
	private List<QuadroFuncionalModelView> buscarPessoaFisicaRecebidaSemOnus(QuadroFuncionalFiltroModelView parametrosDaTela) {
		List<QuadroFuncionalModelView> listaQuadroFuncionalPessoaFisicaRecebidaSemOnus = new ArrayList<QuadroFuncionalModelView>();

		List<SrhPessoaFisicaRecebidaSemOnusModel> listaPessoaFisicaRecebidaSemOnus = new PessoaPublicaCessaoBO(dao).pessoaFisicaRecebidaSemOnusQuadroFuncional();

		for (SrhPessoaFisicaRecebidaSemOnusModel pessoaFisicaRecebidaSemOnus : listaPessoaFisicaRecebidaSemOnus) {
			// The competence is rebuilt for each record from the same year and month, so every
			// record is tested against the same month.
			Competencia competencia = new Competencia(parametrosDaTela.getNrAno(), parametrosDaTela.getNrMes());

			if (pessoaAtivaNaCompetencia(pessoaFisicaRecebidaSemOnus, competencia)) {
				QuadroFuncionalModelView quadroFuncionalModelView = new QuadroFuncionalModelView();
				quadroFuncionalModelView.setNome(pessoaFisicaRecebidaSemOnus.getPessoaFisica().getNome());
				quadroFuncionalModelView.setTipoPessoaPublica(TpPessoaPublicaCessaoType.RECEBIDO_SEM_ONUS.getDescription());
				quadroFuncionalModelView.setMatricula(pessoaFisicaRecebidaSemOnus.getPessoaFisica().getCodPessoa().toString());

				// The CPF is set only when the filter asks for it, and then only in pseudonymised
				// form. Otherwise the row keeps no CPF.
				if (parametrosDaTela.getVisualizarCpf())
					quadroFuncionalModelView.setCpf(obterCpfPseudonimizado(pessoaFisicaRecebidaSemOnus.getPessoaFisica().getCpfOuCnpjFormatado()));
				quadroFuncionalModelView.setDataAdmissao(new SimpleDateFormat("dd/MM/yyyy").format(pessoaFisicaRecebidaSemOnus.getDataInicio()));
				quadroFuncionalModelView.setInvestiduraEntidadeLabel("Investidura");
				quadroFuncionalModelView.setInvestiduraEntidadeValor(TpInvestiduraType.CEDIDO.getDescription());
				quadroFuncionalModelView.setDescricaoCargo(pessoaFisicaRecebidaSemOnus.getNomeFuncaoCessao());
				quadroFuncionalModelView.setLocalTrabalho(pessoaFisicaRecebidaSemOnus.getLocalTrabalho());
				quadroFuncionalModelView.setCargaHoraria(TreatNull.getInteger(pessoaFisicaRecebidaSemOnus.getCargaHoraria()).toString());
				quadroFuncionalModelView.setHorarioExpediente(TreatNull.getString(pessoaFisicaRecebidaSemOnus.getHorarioExpediente()));
				quadroFuncionalModelView.setSituacao("Em atividade");
				quadroFuncionalModelView.setOrgaoOrigem(pessoaFisicaRecebidaSemOnus.getNomeEntidadeCessao());
				quadroFuncionalModelView.setEhRecebido(true);
				listaQuadroFuncionalPessoaFisicaRecebidaSemOnus.add(quadroFuncionalModelView);
			}
		}
		return listaQuadroFuncionalPessoaFisicaRecebidaSemOnus;
	}

	/**
	 * The returned value has a "CPF: " prefix and masks everything after the third character. For
	 * example, "123.456.789-00" becomes "CPF: 123.XXX.XXX-XX". Input shorter than three characters
	 * makes substring throw StringIndexOutOfBoundsException.
	 */
	private String obterCpfPseudonimizado(String cpf) {
		// mantém apenas os três primeiros caracteres do cpf
		return "CPF: " + cpf.substring(0, 3) + ".XXX.XXX-XX";
	}

	/**
	 * Builds the competence month as a period from its first to its last day and the cession as a
	 * period from its start to its end date. The answer is whether the two periods intersect.
	 */
	private Boolean pessoaAtivaNaCompetencia(SrhPessoaFisicaRecebidaSemOnusModel pessoaFisicaRecebidaSemOnus, Competencia competencia) {
		Periodo periodoCompetencia = new Periodo(competencia.getPrimeiroDia(), competencia.getUltimoDia());

		Date dataInicioCessao = pessoaFisicaRecebidaSemOnus.getDataInicio();
		// A cession with no end date is treated as ending on the month's last day. For example, a
		// start of 15 January with no end, checked for March, gives a cession period from 15
		// January to 31 March, which is then tested against March.
		Date dataFimCessao = competencia.getUltimoDia();

		if (pessoaFisicaRecebidaSemOnus.getDataFim() != null) {
			dataFimCessao = pessoaFisicaRecebidaSemOnus.getDataFim();
		}

		Periodo periodoCessao = new Periodo(dataInicioCessao, dataFimCessao);

		return periodoCessao.intersectaCom(periodoCompetencia);
	}

	/**
	 * Builds the report as a file. Unlike the JSON variant, it copies the stored contract-end
	 * setting into the filter unconditionally.
	 */
	public Arquivo gerarViaWebService(QuadroFuncionalParametrosTransparenciaParametrosWebService parametrosWebService) {
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			SrhQuadroFuncionalParametrosTransparenciaModel parametrosCadastrados = new QuadroFuncionalParametrosTransparenciaBO(conexao, dao.getAuxSession()).buscarParametrosPorEntidade();

			QuadroFuncionalFiltroModelView parametrosDaTela = new QuadroFuncionalFiltroModelView();
			parametrosDaTela.setNrAno(parametrosWebService.getCompetencia().getAno());
			parametrosDaTela.setNrMes(parametrosWebService.getCompetencia().getMes());
			parametrosDaTela.setSeletorTipoPessoaPublica(getSeletorTipoPessoaPublicaSelecionado(parametrosWebService.getListaPessoasSelecionadas()));
			parametrosDaTela.setVisualizaSituacao(parametrosCadastrados.getVisualizarSituacao());
			parametrosDaTela.setVisualizaSupervisor(parametrosCadastrados.getVisualizarSupervisor());
			parametrosDaTela.setVisualizaTotalVantagem(parametrosCadastrados.getVisualizarTotalVantagens());
			parametrosDaTela.setVisualizarCpf(parametrosCadastrados.getVisualizarCpf());
			parametrosDaTela.setTpCargaHoraria(parametrosCadastrados.getTipoCargaHoraria());
			parametrosDaTela.setOrdenacao(parametrosCadastrados.getOrdenacao().ordinal());
			// Web-service output is always limited to homologated calculations, whatever the
			// screen filter would allow.
			parametrosDaTela.setSomenteCalculoHomologado(true);

			if (parametrosWebService.getFormatoExterno() != null) {
				parametrosDaTela.setFormato(TpFormatoExternoType.getType(parametrosWebService.getFormatoExterno()));
			}

			parametrosDaTela.setDataTerminoContrato(parametrosCadastrados.getDataTerminoContrato());

			QuadroFuncionalRelatorio relatorio = obterRelatorio(parametrosDaTela);

			// The file is produced from the fully assembled report, after placeholder rows have
			// been added.
			Arquivo arquivo = new QuadroFuncionalArquivo().obterArquivo(relatorio);
			return arquivo;
		}

	}

	private SeletorTipoPessoaPublica getSeletorTipoPessoaPublicaSelecionado(List<String> listaPessoasSelecionadas) {
		SeletorTipoPessoaPublica seletorTipoPessoaPublica = new SeletorTipoPessoaPublica();

		if (listaPessoasSelecionadas != null && !listaPessoasSelecionadas.isEmpty()) {
			for (TpPessoaPublicaParaRelatorioQuadroFuncionalType tiposPessoaPublica : TpPessoaPublicaParaRelatorioQuadroFuncionalType.values()) {
				for (String tipoPessoaPublicaSelecionada : listaPessoasSelecionadas) {

					if (tiposPessoaPublica.name().equals(tipoPessoaPublicaSelecionada)) {
						seletorTipoPessoaPublica.adicionaItem(tiposPessoaPublica, true);
					}
				}
			}
		}

		return seletorTipoPessoaPublica;
	}

	/**
	 * Same placeholder logic as for ceded and received people: for each selected type with no row
	 * whose type text matches its description, ignoring case, it adds one row. Here the
	 * placeholder is also explicitly marked as not ceded, and its situation column is hidden.
	 */
	private List<QuadroFuncionalModelView> adicionarTiposPessoaSemRegistro(QuadroFuncionalFiltroModelView parametrosDaTela, List<QuadroFuncionalModelView> listQuadroFuncial) {
		List<QuadroFuncionalModelView> lista = new ArrayList<>();
		for (TpPessoaPublicaParaRelatorioQuadroFuncionalType tipo : TpPessoaPublicaParaRelatorioQuadroFuncionalType.values()) {
			if (tipoPessoaPublicaSelecionado(parametrosDaTela, tipo)) {
				boolean tipoContemRegistro = false;
				for (QuadroFuncionalModelView itemQuadroFuncional : listQuadroFuncial) {
					if (itemQuadroFuncional.getTipoPessoaPublica().equalsIgnoreCase(tipo.getDescription())) {
						tipoContemRegistro = true;
						break;
					}
				}
				if (!tipoContemRegistro) {
					QuadroFuncionalModelView quadro = new QuadroFuncionalModelView();
					quadro.setTipoPessoaPublica(tipo.getDescription());
					quadro.setEhCedido(false);
					quadro.setExibeColunaSituacao(false);
					lista.add(quadro);
				}
			}
		}

		return lista;
	}

	/**
	 * Builds the filter the same way as gerarViaWebService, but returns the report serialized to
	 * JSON and encoded as UTF-8 bytes instead of a file. If UnsupportedEncodingException is
	 * thrown, it prints the stack trace and returns null. That cannot happen for UTF-8, which
	 * every Java platform must support.
	 */
	public byte[] gerarDadosViaWebService(QuadroFuncionalParametrosTransparenciaParametrosWebService parametrosWebService) {
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			SrhQuadroFuncionalParametrosTransparenciaModel parametrosCadastrados = new QuadroFuncionalParametrosTransparenciaBO(conexao, dao.getAuxSession()).buscarParametrosPorEntidade();

			QuadroFuncionalFiltroModelView parametrosDaTela = new QuadroFuncionalFiltroModelView();
			parametrosDaTela.setNrAno(parametrosWebService.getCompetencia().getAno());
			parametrosDaTela.setNrMes(parametrosWebService.getCompetencia().getMes());
			parametrosDaTela.setSeletorTipoPessoaPublica(getSeletorTipoPessoaPublicaSelecionado(parametrosWebService.getListaPessoasSelecionadas()));
			parametrosDaTela.setVisualizaSituacao(parametrosCadastrados.getVisualizarSituacao());
			parametrosDaTela.setVisualizaSupervisor(parametrosCadastrados.getVisualizarSupervisor());
			parametrosDaTela.setVisualizaTotalVantagem(parametrosCadastrados.getVisualizarTotalVantagens());
			parametrosDaTela.setTpCargaHoraria(parametrosCadastrados.getTipoCargaHoraria());
			parametrosDaTela.setOrdenacao(parametrosCadastrados.getOrdenacao().ordinal());
			parametrosDaTela.setSomenteCalculoHomologado(true);
			parametrosDaTela.setVisualizarCpf(parametrosCadastrados.getVisualizarCpf());

			if (parametrosDaTela.getDataTerminoContrato()) {
				parametrosDaTela.setDataTerminoContrato(parametrosCadastrados.getDataTerminoContrato());
			}

			QuadroFuncionalRelatorio relatorio = obterRelatorio(parametrosDaTela);
			// The report parameters produced by QuadroFuncionalArquivo are attached before
			// serializing, so the JSON carries them alongside the rows.
			relatorio.setMapParametroRelatorioSrh(new QuadroFuncionalArquivo().gerarParametrosReport(relatorio));

			return relatorio.toJson().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
}
