/*
 * Saves, lists, loads and deletes RPA records of an autonomo, and reads their calculation and IRRF
 * dependents. Every entity-scoped lookup filters on the session's codEntidade, so records of
 * another entity behave as absent. gravar validates first and writes nothing when any warning or
 * error is found. It then replaces the RPA's service and other-company rows inside one
 * transaction. deletar removes those child rows before the parent. obterCalculoRpa and
 * obterDependentes are read helpers that take a caller-supplied connection.
 */
package es.solbetra.business.autonomorpa;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.SrhPessoaJuridicaBO;
import es.solbetra.business.util.DependenteCompetenciaService;
import es.solbetra.controlador.cadastro.autonomorpa.AutonomoRpaRecolhimentoOutraEmpresaModelView;
import es.solbetra.controlador.cadastro.autonomorpa.AutonomoRpaServicoModelView;
import es.solbetra.controlador.cadastro.autonomorpa.AutonomoRpaView;
import es.solbetra.controlador.cadastro.autonomorpa.FormularioListagemAutonomoRpa;
import es.solbetra.model.SrhAutonomoModel;
import es.solbetra.model.SrhAutonomoRpaModel;
import es.solbetra.model.SrhAutonomoRpaRecolhimentoEmpresaModel;
import es.solbetra.model.SrhAutonomoRpaServicoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.calculorpa.SrhCalculoRpaModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AutonomoRpaBO {

	/**
	 * Supplies the codEntidade that scopes the listing, ownership and autonomo queries; it is set
	 * once in the constructor and never replaced.
	 */
	private AuxSessionModel auxSession;

	public AutonomoRpaBO(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Always restricts results to the session entity; a null modelView, or one with no person and
	 * no valid period, returns every RPA of that entity. The date filter is applied only when
	 * ehPeriodoValido passes, and BETWEEN includes both ends, so a period from the 1st to the 31st
	 * keeps RPAs dated on either day.
	 */
	public List<SrhAutonomoRpaModel> listar(FormularioListagemAutonomoRpa modelView, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAutonomoRpaModel.class);
		consulta.concatenar(" SELECT autonomoRpa FROM SrhAutonomoRpaModel autonomoRpa ");
		consulta.concatenar(" JOIN autonomoRpa.autonomo autonomo");
		consulta.concatenar(" JOIN autonomo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());

		if (modelView != null) {
			if (modelView.getCodPessoa() != null) {
				consulta.concatenar(" AND autonomo.pessoaFisica.codPessoa = :codPessoa");
				consulta.adicionarParametro("codPessoa", modelView.getCodPessoa());
			}
			if (modelView.getPeriodo() != null && modelView.getPeriodo().ehPeriodoValido()) {
				consulta.concatenar(" AND autonomoRpa.dataLancamento BETWEEN :dataInicio AND :dataFinal");
				consulta.adicionarParametro("dataInicio", modelView.getPeriodo().getDtInicio());
				consulta.adicionarParametro("dataFinal", modelView.getPeriodo().getDtFinal());
			}
		}

		return conexao.buscar(consulta);
	}

	/**
	 * Loads by primary key alone, with no entity filter, unlike buscarAutonomoRpaDaEntidade below.
	 */
	public SrhAutonomoRpaModel buscarAutonomoRpa(Integer idAutonomoRpa, Conexao conexao) {
		return (SrhAutonomoRpaModel) conexao.buscar(SrhAutonomoRpaModel.class, idAutonomoRpa);
	}

	/**
	 * Combines the id with the session entity, so an id that exists under another entity yields no
	 * result; validar and deletar treat a null return as "RPA não encontrado".
	 */
	private SrhAutonomoRpaModel buscarAutonomoRpaDaEntidade(Conexao conexao, Integer idAutonomoRpa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAutonomoRpaModel.class);
		consulta.concatenar(" SELECT autonomoRpa FROM SrhAutonomoRpaModel autonomoRpa ");
		consulta.concatenar(" JOIN autonomoRpa.autonomo autonomo ");
		consulta.concatenar(" JOIN autonomo.entidade entidade ");
		consulta.concatenar(" WHERE autonomoRpa.idAutonomoRpa = :idAutonomoRpa ");
		consulta.adicionarParametro("idAutonomoRpa", idAutonomoRpa);
		consulta.concatenar(" AND entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return (SrhAutonomoRpaModel) conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * Opens its own connection, which try-with-resources closes on every path, including the early
	 * return after failed validation. A null idAutonomoRpa means insert and any other value means
	 * update. The returned view carries the messages and the record's id.
	 */
	public AutonomoRpaView gravar(AutonomoRpaView modelView) {
		try (Conexao conexao = new Conexao(auxSession)) {
			modelView.getEsMensagens().adicionar(validar(conexao, modelView));
			if (modelView.getEsMensagens().contemAvisoOuErro()) {
				return modelView;
			}

			// The model, including the autonomo lookup, is built before the transaction starts, so
			// those reads are not part of the rollback.
			SrhAutonomoRpaModel autonomoRpa = instanciarAutonomoRpaModel(conexao, modelView);
			conexao.beginTransaction();
			try {
				// Children are replaced wholesale rather than merged. On update, every existing
				// service and other-company row is deleted first, and the rows are then rebuilt
				// from the view. A row omitted from the view or marked for deletion is therefore
				// gone after the save.
				if (modelView.getIdAutonomoRpa() != null) {
					excluirServicosAutonomoRpa(conexao, modelView.getIdAutonomoRpa());
					excluirEmpresasRpa(conexao, modelView.getIdAutonomoRpa());
				}

				if (modelView.getIdAutonomoRpa() == null) {
					// The success message is added before the write; if the write throws, the
					// method throws instead of returning this view.
					modelView.getEsMensagens().adicionarNovoSucessoInsercao();
					conexao.inserir(autonomoRpa);
				} else {
					modelView.getEsMensagens().adicionarNovoSucessoAtualizacao();
					conexao.atualizar(autonomoRpa);
				}

				// Children are inserted after the parent so each one references the saved RPA. The
				// id is read back afterwards so a newly inserted record hands its key to the view.
				gravarServicoAutonomoRpa(conexao, modelView.getListaServico(), autonomoRpa);
				gravarEmpresaAutonomoRpa(conexao, modelView.getEmpresas(), autonomoRpa);
				modelView.setIdAutonomoRpa(autonomoRpa.getIdAutonomoRpa());
				conexao.commitTransaction();
			} catch (Exception e) {
				// Rollback also undoes the child deletions made above, so a failed update leaves
				// the previous rows in place. The cause is kept inside ExceptionBusiness.
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao gravar RPA", e);
			}
		}
		return modelView;
	}

	/**
	 * Fetches every other-company row of the RPA and deletes them one at a time; an RPA with none
	 * deletes nothing.
	 */
	private void excluirEmpresasRpa(Conexao conexao, Integer idAutonomoRpa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAutonomoRpaRecolhimentoEmpresaModel.class);
		consulta.concatenar(" SELECT empresa FROM SrhAutonomoRpaRecolhimentoEmpresaModel empresa ");
		consulta.concatenar(" JOIN empresa.autonomoRpa autonomoRpa ");
		consulta.concatenar(" WHERE autonomoRpa.idAutonomoRpa = :idAutonomoRpa ");
		consulta.adicionarParametro("idAutonomoRpa", idAutonomoRpa);
		List<SrhAutonomoRpaRecolhimentoEmpresaModel> lista = conexao.buscar(consulta);
		for (SrhAutonomoRpaRecolhimentoEmpresaModel servico : lista) {
			conexao.excluir(servico);
		}

	}

	/**
	 * Rows marked for deletion or failing ehRegistroValido are skipped. validar already rejects
	 * invalid rows that are not marked for deletion, so in practice only deleted rows are dropped
	 * here.
	 */
	private void gravarEmpresaAutonomoRpa(Conexao conexao, List<AutonomoRpaRecolhimentoOutraEmpresaModelView> empresas,
			SrhAutonomoRpaModel autonomoRpa) {
		if (empresas == null || empresas.size() == 0) {
			return;
		}
		for (AutonomoRpaRecolhimentoOutraEmpresaModelView emp : empresas) {
			if (emp.ehTpActionDelete() || !emp.ehRegistroValido()) {
				continue;
			}
			conexao.inserir(instanciarAutonomoRpaRecolhimentoEmpresaModel(conexao, emp, autonomoRpa));
		}
	}

	/**
	 * The empresa and the eSocial table-1 category stay null when their ids are absent, and the
	 * row is saved with those references empty. The base and discount values are copied as given,
	 * without TreatNull.
	 */
	private SrhAutonomoRpaRecolhimentoEmpresaModel instanciarAutonomoRpaRecolhimentoEmpresaModel(Conexao conexao,
			AutonomoRpaRecolhimentoOutraEmpresaModelView emp, SrhAutonomoRpaModel autonomoRpa) {
		SrhAutonomoRpaRecolhimentoEmpresaModel autonomoEmpresa = new SrhAutonomoRpaRecolhimentoEmpresaModel();
		SrhPessoaJuridicaModel empresa = null;
		SrhEsocialTabela1Model categoriaTrabalhadorTabela1 = null;
		if (emp.getCodPessoa() != null) {
			empresa = new SrhPessoaJuridicaBO(new DaoBase(conexao, auxSession))
					.getSrhPessoaJuridicaModelByCodPessoa(emp.getCodPessoa());
		}
		if(emp.getIdCategoria() != null) {
			categoriaTrabalhadorTabela1 = (SrhEsocialTabela1Model) conexao.buscar(SrhEsocialTabela1Model.class, emp.getIdCategoria());
		}
		autonomoEmpresa.setAutonomoRpa(autonomoRpa);
		autonomoEmpresa.setEmpresa(empresa);
		autonomoEmpresa.setCategoriaTrabalhadorTabela1(categoriaTrabalhadorTabela1);
		autonomoEmpresa.setBasePrevidencia(emp.getBasePrevidencia());
		autonomoEmpresa.setDescontoSeguradoPrevidencia(emp.getDescontoSeguradoPrevidencia());
		return autonomoEmpresa;
	}

	/**
	 * A null or empty list inserts nothing. Deleted or invalid entries are skipped, mirroring
	 * gravarEmpresaAutonomoRpa.
	 */
	private void gravarServicoAutonomoRpa(Conexao conexao, List<AutonomoRpaServicoModelView> listaServico,
			SrhAutonomoRpaModel autonomoRpa) {
		if (listaServico == null || listaServico.size() == 0) {
			return;
		}
		for (AutonomoRpaServicoModelView servico : listaServico) {
			if (servico.ehTpActionDelete() || !servico.ehRegistroValido()) {
				continue;
			}
			conexao.inserir(instanciarProcessoSuspensaoModel(servico, autonomoRpa));
		}
	}

	/**
	 * Builds one service row from the view's description and value, linked to the parent RPA.
	 */
	private SrhAutonomoRpaServicoModel instanciarProcessoSuspensaoModel(AutonomoRpaServicoModelView servico,
			SrhAutonomoRpaModel autonomoRpa) {
		SrhAutonomoRpaServicoModel servicoModel = new SrhAutonomoRpaServicoModel();
		servicoModel.setAutonomoRpa(autonomoRpa);
		servicoModel.setDescricao(servico.getDescricao());
		servicoModel.setValor(servico.getValor());

		return servicoModel;
	}

	private void excluirServicosAutonomoRpa(Conexao conexao, Integer idAutonomoRpa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAutonomoRpaServicoModel.class);
		consulta.concatenar(" SELECT servico FROM SrhAutonomoRpaServicoModel servico ");
		consulta.concatenar(" JOIN servico.autonomoRpa autonomoRpa ");
		consulta.concatenar(" WHERE autonomoRpa.idAutonomoRpa = :idAutonomoRpa ");
		consulta.adicionarParametro("idAutonomoRpa", idAutonomoRpa);
		List<SrhAutonomoRpaServicoModel> lista = conexao.buscar(consulta);
		for (SrhAutonomoRpaServicoModel servico : lista) {
			conexao.excluir(servico);
		}
	}

	/**
	 * Copying the view's id makes conexao.atualizar target the existing row, while a null id
	 * produces a new record. Base and discount values pass through TreatNull.getBigDecimal, but
	 * percentualIss is copied as is.
	 */
	private SrhAutonomoRpaModel instanciarAutonomoRpaModel(Conexao conexao, AutonomoRpaView modelView) {
		SrhAutonomoRpaModel autonomoRpa = new SrhAutonomoRpaModel();
		autonomoRpa.setIdAutonomoRpa(modelView.getIdAutonomoRpa());
		autonomoRpa.setAutonomo(obterAutonomoModel(conexao, modelView.getCodPessoa()));
		autonomoRpa.setDataLancamento(modelView.getDataLancamento());
		autonomoRpa.setPercentualIss(modelView.getPercentualIss());
		autonomoRpa.setValorBasePessoaPublica(TreatNull.getBigDecimal(modelView.getValorBaseMatricula()));
		autonomoRpa.setValorDescontoPessoaPublica(TreatNull.getBigDecimal(modelView.getValorDescontoMatricula()));
		return autonomoRpa;
	}

	/**
	 * Finds the autonomo whose physical person has the given codPessoa within the session entity,
	 * so a person registered only under another entity is not found.
	 */
	private SrhAutonomoModel obterAutonomoModel(Conexao conexao, Integer codPessoa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAutonomoModel.class);
		consulta.concatenar(" SELECT autonomo FROM SrhAutonomoModel autonomo ");
		consulta.concatenar(" JOIN autonomo.entidade entidade ");
		consulta.concatenar(" JOIN autonomo.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaFisica.codPessoa = :codPessoa");
		consulta.adicionarParametro("codPessoa", codPessoa);
		consulta.concatenar(" AND entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return (SrhAutonomoModel) conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * An id that does not belong to the session entity produces one error and stops, skipping
	 * every other check. Otherwise all checks run and their messages accumulate. The competence
	 * check runs only when a launch date is present and the validarCompetenciaRpa parameter is
	 * SIM. It then requires the date to fall inside the current competence.
	 */
	private EsMensagens validar(Conexao conexao, AutonomoRpaView modelView) {
		EsMensagens esMensagens = new EsMensagens();

		if (modelView.getIdAutonomoRpa() != null
				&& buscarAutonomoRpaDaEntidade(conexao, modelView.getIdAutonomoRpa()) == null) {
			esMensagens.adicionarNovoErro("RPA não encontrado");
			return esMensagens;
		}
		if (modelView.getCodPessoa() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Autônomo");
		}
		if (modelView.getDataLancamento() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data do lançamento");
		} else {
			DaoBase dao = new DaoBase(conexao, auxSession);
			SrhParametroModel parametroModel = new SrhParameterSystemBO(dao).carregarParametros();
			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
			if (parametroModel.getValidarCompetenciaRpa().equals(TpSimNaoType.SIM) && 
				!competenciaAtual.isDataEstaDentroDaCompetencia(modelView.getDataLancamento())) {
				esMensagens.adicionarNovoErro("Data do lançamento de estar dentro da Competência vigente");
			}
		}
		esMensagens.adicionar(validarListaOutrasEmpresas(modelView));
		esMensagens.adicionar(validarListaServico(modelView));
		return esMensagens;
	}

	/**
	 * An absent or empty list adds no error, since other-company rows are optional. The loop stops
	 * at the first invalid row that is not marked for deletion, so one message covers any number
	 * of bad rows.
	 */
	private EsMensagens validarListaOutrasEmpresas(AutonomoRpaView modelView) {
		EsMensagens esMensagens = new EsMensagens();
		if (modelView.getEmpresas() == null || modelView.getEmpresas().size() == 0) {
			return esMensagens;
		}
		Boolean registroInvalido = false;
		for (AutonomoRpaRecolhimentoOutraEmpresaModelView empresa : modelView.getEmpresas()) {
			if (!empresa.ehTpActionDelete() && !empresa.ehRegistroValido()) {
				registroInvalido = true;
				break;
			}
		}

		if (registroInvalido) {
			esMensagens.adicionarNovoErro("Outros Vínculos - Registro(s) inválido(s)");
		}
		return esMensagens;
	}

	/**
	 * Unlike the other-company list, a null or empty service list is an error, because at least
	 * one service is required. As with that list, a single message covers every invalid row that
	 * is not being deleted.
	 */
	private EsMensagens validarListaServico(AutonomoRpaView modelView) {
		EsMensagens esMensagens = new EsMensagens();
		if (modelView.getListaServico() == null || modelView.getListaServico().size() == 0) {
			esMensagens.adicionarNovoErroNaoNulo("Serviço");
			return esMensagens;
		}
		Boolean registroInvalido = false;
		for (AutonomoRpaServicoModelView servico : modelView.getListaServico()) {
			if (!servico.ehTpActionDelete() && !servico.ehRegistroValido()) {
				registroInvalido = true;
				break;
			}
		}

		if (registroInvalido) {
			esMensagens.adicionarNovoErro("É obrigatório informar a Descrição e Valor do serviço");
		}

		return esMensagens;
	}

	/**
	 * A null id, or one not owned by the session entity, returns an error without opening a
	 * transaction.
	 */
	public AutonomoRpaView deletar(AutonomoRpaView modelView) {
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhAutonomoRpaModel autonomoRpa = modelView.getIdAutonomoRpa() == null ? null
					: buscarAutonomoRpaDaEntidade(conexao, modelView.getIdAutonomoRpa());
			if (autonomoRpa == null) {
				modelView.getEsMensagens().adicionarNovoErro("RPA não encontrado");
				return modelView;
			}
			conexao.beginTransaction();
			try {
				// The child rows are deleted explicitly before the parent. The collections are
				// then nulled so the parent no longer references rows already removed when it is
				// deleted.
				if (autonomoRpa.getListaServico() != null && autonomoRpa.getListaServico().size() > 0) {
					for (SrhAutonomoRpaServicoModel servico : autonomoRpa.getListaServico()) {
						conexao.excluir(servico);
					}
				}
				if (autonomoRpa.getEmpresas() != null && autonomoRpa.getEmpresas().size() > 0) {
					for (SrhAutonomoRpaRecolhimentoEmpresaModel empresa : autonomoRpa.getEmpresas()) {
						conexao.excluir(empresa);
					}
				}
				autonomoRpa.setListaServico(null);
				autonomoRpa.setEmpresas(null);

				conexao.excluir(autonomoRpa);
				conexao.commitTransaction();

				// Reached only after commit succeeds; on failure the rollback keeps all rows and
				// the error is rethrown.
				modelView.getEsMensagens().adicionarNovoSucessoExclusao();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao excluir RPA", e);
			}
		}
		return modelView;
	}

	/**
	 * Looks up the calculation linked to the RPA by id only, with no entity filter.
	 */
	public SrhCalculoRpaModel obterCalculoRpa(Conexao conexao, Integer idAutonomoRpa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoRpaModel.class);
		consulta.concatenar(" SELECT calculo FROM SrhCalculoRpaModel calculo ");
		consulta.concatenar(" JOIN calculo.autonomoRpa autonomoRpa ");
		consulta.concatenar(" WHERE autonomoRpa.idAutonomoRpa = :idAutonomoRpa");
		consulta.adicionarParametro("idAutonomoRpa", idAutonomoRpa);
		return (SrhCalculoRpaModel) conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * The query fetches every family record whose pessoa is the physical person of the given
	 * autonomo. Two filters then run in memory, and a record is kept only if it passes both. It
	 * must be active in the given competence and an IRRF dependent on dataLancamento. For example,
	 * with three relatives, one inactive in the competence and one not an IRRF dependent on that
	 * date, the returned list holds one. With no matches the result is a new empty list.
	 */
	public List<SrhPessoaFamiliaModel> obterDependentes(Conexao conexao, Integer idAutonomo, Date dataLancamento, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFamiliaModel.class);
		consulta.concatenar(" SELECT pessoaFamilia FROM SrhPessoaFamiliaModel pessoaFamilia ");
		consulta.concatenar(" JOIN pessoaFamilia.pessoaFamiliar pessoaFamiliar ");
		consulta.concatenar(" JOIN pessoaFamilia.pessoa pessoa ");
		consulta.concatenar(" WHERE EXISTS (");
		consulta.concatenar("   SELECT autonomo FROM SrhAutonomoModel autonomo ");
		consulta.concatenar("   JOIN autonomo.pessoaFisica pessoaFisicaAutonomo ");
		consulta.concatenar("   WHERE pessoa.codPessoa = pessoaFisicaAutonomo.codPessoa");
		consulta.concatenar("   AND autonomo.idAutonomo = :idAutonomo ");
		consulta.concatenar(" ) ");

		consulta.adicionarParametro("idAutonomo", idAutonomo);
		
		List<SrhPessoaFamiliaModel> listTodosDependentes = conexao.buscar(consulta);
		List<SrhPessoaFamiliaModel> listDependentesIrrf = new ArrayList<SrhPessoaFamiliaModel>();
		for(SrhPessoaFamiliaModel dep : listTodosDependentes) {
			if(!DependenteCompetenciaService.ehDependenteAtivoNaCompetencia(dep, competencia)) {
				continue;
			}
			if(!dep.isDependenteIrrfEm(dataLancamento)) {
				continue;
			}
			listDependentesIrrf.add(dep);
		}
		
		return listDependentesIrrf;
	}
}
