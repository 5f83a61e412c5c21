/*
 * Exercises the cargo business rules end to end against a session's data. It covers insertion with
 * a trimmed number, counting occupied vacancies from people's cargo history, and the lists and
 * lookups that hide full or extinct cargos. It also covers the refusal to delete a cargo in use,
 * extinction and its cancellation, and deletion of an unused cargo. The steps share one connection
 * and build on each other, so reordering them changes which cargos are full, extinct or in use.
 */
package es.solbetra.business.cargo;

import static es.solbetra.DadosDeTeste.inserir;
import static es.solbetra.DadosDeTeste.novo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhGrupoOcupacionalModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpSimNaoType;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.displaytag.util.DisplayTagPagination;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Cargos and their vacancies, with the folha's cargo 101 (Maria) and a cargo 202 taken by two other efetivos. */
class CargoBOTest {

	/**
	 * Lists effective-provision cargos whose name matches the fragment and whose extinct flag
	 * matches the argument. The result is turned into a Gson JsonArray so each row can be read by
	 * field name, such as nrVagasOcupadas or dsGrupoOcupacional.
	 */
	private static JsonArray listar(CargoBO bo, String nome, TpSimNaoType extinto) {
		return new Gson().toJsonTree(bo.getSrhCargoListComContagemDeCargosOcupados(novo(CargoModelViewFiltroTela.class, "nmCargo", nome, "tipoCargo",
				TpCargoType.CARGO_PROVIMENTO_EFETIVO, "tpSimNaoCargoExtinto", extinto))).getAsJsonArray();
	}

	@Test
	void cadastraControlaVagasExtingueEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Both extra servants start in the payroll's cargo 101, next to Maria, before the loop
		// below moves them.
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 2001, "João Pereira Lima", "11144477735", Date.valueOf("2015-02-01"));
		Integer ana = DadosDeTeste.outroServidor(sessao, folha, 2002, "Ana Costa Ribeiro", "39053344705", Date.valueOf("2016-05-02"));
		try (Conexao conexao = new Conexao(sessao)) {
			CargoBO bo = new CargoBO(new DaoBase(conexao, sessao));
			SrhCargoModel cargo101 = conexao.buscar(SrhCargoModel.class, folha.idCargo);
			conexao.beginTransaction();
			SrhGrupoOcupacionalModel grupo = inserir(conexao, novo(SrhGrupoOcupacionalModel.class, "codGrupo", 5, "nmGrupo", "Magistério"));
			conexao.commitTransaction();
			// The new cargo has exactly two vacancies and copies its salary levels and workload
			// from cargo 101. The padded number " 202 " checks that insertion stores it trimmed,
			// as asserted below.
			SrhCargoModel professor = novo(SrhCargoModel.class, "nrCargo", " 202 ", "nmCargo", "Professor", "tpCargo", TpCargoType.CARGO_PROVIMENTO_EFETIVO, "nrVagas", 2,
					"nivelSalarialInicial", cargo101.getNivelSalarialInicial(), "nivelSalarialFinal", cargo101.getNivelSalarialFinal(), "cargaHoraria",
					cargo101.getCargaHoraria(), "grupoOcupacional", grupo, "permiteInclusaoRais", true);
			bo.insert(professor);
			assertEquals("202", conexao.buscar(SrhCargoModel.class, professor.getIdSrhCargo()).getNrCargo());

			// João and Ana move from cargo 101 to Professor.
			conexao.beginTransaction();
			// A dated cargo row is added for each servant, pointing to Professor. This leaves
			// cargo 101 with one occupant and Professor with two, so Professor's two vacancies are
			// full.
			for (Integer servidor : new Integer[] { joao, ana }) {
				inserir(conexao, novo(SrhPessoaPublicaCargoModel.class, "pessoaPublica", conexao.buscar(SrhPessoaPublicaModel.class, servidor), "cargo", professor,
						"dtAlteracaoCargo", Timestamp.valueOf("2024-01-31 00:00:00")));
			}
			conexao.commitTransaction();
			assertEquals(1, bo.quantidadeVagasDoCargoJaOcupada(folha.idCargo));
			assertEquals(2, bo.quantidadeVagasDoCargoJaOcupada(professor.getIdSrhCargo()));
			// A later correction of João's first cargo row keeps him counted in Professor.
			conexao.beginTransaction();
			// Only João's older row for cargo 101 is redated, to 2015-02-02, which is still before
			// his Professor row of 2024-01-31.
			conexao.getEntityManager().createQuery("SELECT c FROM SrhPessoaPublicaCargoModel c WHERE c.pessoaPublica.idPessoaPublica = :id AND c.cargo.idSrhCargo = :cargo",
					SrhPessoaPublicaCargoModel.class).setParameter("id", joao).setParameter("cargo", folha.idCargo).getSingleResult().setDtAlteracaoCargo(Timestamp.valueOf("2015-02-02 00:00:00"));
			conexao.commitTransaction();
			// Professor, now full, must be missing from the free-vacancy list and must fail the
			// vacancy check, while cargo 101 still passes.
			assertFalse(bo.getCargosComVagaDisponivel(TpCargoType.CARGO_PROVIMENTO_EFETIVO).stream().anyMatch(c -> c.getIdSrhCargo().equals(professor.getIdSrhCargo())));
			assertTrue(bo.validarCargoComVagaDisponivel(folha.idCargo));
			assertFalse(bo.validarCargoComVagaDisponivel(professor.getIdSrhCargo()));

			// The name fragment "profes" finds the row. The row must expose the trimmed number,
			// the two occupied vacancies, the group as "code - name" and the description of the
			// cargo type.
			JsonObject linha = listar(bo, "profes", TpSimNaoType.NAO).get(0).getAsJsonObject();
			assertEquals("202", linha.get("nrCargo").getAsString());
			assertEquals(2, linha.get("nrVagasOcupadas").getAsInt());
			assertEquals("5 - Magistério", linha.get("dsGrupoOcupacional").getAsString());
			assertEquals("Cargo de provimento efetivo", linha.get("tipoCargo").getAsString());

			// One page of ten rows. getQuantidadeTotal reports the total count across pages, not
			// the size of the page.
			DisplayTagPagination pagina = novo(DisplayTagPagination.class, "pageNumber", 1, "pageSize", 10);
			SrhCargoModel filtro = novo(SrhCargoModel.class, "tpCargo", TpCargoType.CARGO_PROVIMENTO_EFETIVO, "nmCargo", "prof");
			assertEquals(1, bo.getSrhCargoAtivosList(filtro, pagina).getQuantidadeTotal());
			// The choice of cargo for a new matrícula lists only cargos with a free vacancy.
			assertEquals(0, bo.getSrhCargosPorTipoCargo(filtro, false, pagina).getQuantidadeTotal());
			// Without a name filter, the only effective cargo offered for a new matrícula is the
			// payroll's original cargo.
			assertEquals(List.of("Agente Administrativo"), List.of(bo.getSrhCargosPorTipoCargo(novo(SrhCargoModel.class, "tpCargo",
					TpCargoType.CARGO_PROVIMENTO_EFETIVO), false, pagina).getRegistros().get(0).getNmCargo()));

			// A leading space and lower case still find Professor, and an empty date gives the
			// "found but no vacancy" answer.
			assertEquals(Map.of("invalid", true, "msgErro", "Cargo encontrado, mas não possui vaga disponível."), bo.obterCargoComVagaQuandoDescricaoForUnica(" professor", ""));
			// With a date given, the lookup of "PROFESSOR" returns the cargo's idSrhCargo.
			assertEquals(professor.getIdSrhCargo(), bo.obterCargoComVagaQuandoDescricaoForUnica("PROFESSOR", "01/01/2020").get("idSrhCargo"));
			assertEquals("Nenhum cargo encontrado para a descrição informada.", bo.obterCargoComVagaQuandoDescricaoForUnica("Vigia", "").get("msgErro"));

			// The cargo is held by two people, so deleting it is refused with this message.
			assertEquals("Cargo em uso e não pode ser excluído.", assertThrows(ExceptionBusiness.class, () -> bo.excluirCargo(professor.getIdSrhCargo())).getMessage());
			// After extinction the cargo leaves the active list (NAO) and appears only when
			// extinct cargos are asked for (SIM).
			bo.extinguirCargo(novo(SrhCargoModel.class, "idSrhCargo", professor.getIdSrhCargo(), "dataExtincaoCargo", Date.valueOf("2025-12-31")));
			assertEquals(0, listar(bo, "profes", TpSimNaoType.NAO).size());
			assertEquals(1, listar(bo, "profes", TpSimNaoType.SIM).size());
			// A change of the cargo keeps the extinction date stored.
			conexao.getEntityManager().clear();
			SrhCargoModel alterado = conexao.buscar(SrhCargoModel.class, professor.getIdSrhCargo());
			conexao.getEntityManager().detach(alterado);
			DadosDeTeste.campo(alterado, "nmCargo", "Professor de Educação Básica");
			alterado.setDataExtincaoCargo(null);
			bo.update(alterado);
			conexao.getEntityManager().clear();
			// The stored value is wrapped as java.sql.Date so that it compares equal to
			// Date.valueOf.
			assertEquals(Date.valueOf("2025-12-31"), new Date(conexao.buscar(SrhCargoModel.class, professor.getIdSrhCargo()).getDataExtincaoCargo().getTime()));
			// After the extinction is cancelled, the renamed cargo is active again and matches the
			// upper-case fragment "EDUCAÇÃO".
			bo.cancelaExtincao(alterado);
			assertEquals(List.of("Professor de Educação Básica"), List.of(listar(bo, "EDUCAÇÃO", TpSimNaoType.NAO).get(0).getAsJsonObject().get("nmCargo").getAsString()));

			// A cargo that nobody holds can be deleted; clearing the context makes the final
			// lookup hit the database.
			SrhCargoModel semUso = novo(SrhCargoModel.class, "nrCargo", "303", "nmCargo", "Vigia", "tpCargo", TpCargoType.CARGO_PROVIMENTO_EFETIVO, "nrVagas", 1);
			bo.insert(semUso);
			bo.excluirCargo(semUso.getIdSrhCargo());
			conexao.getEntityManager().clear();
			assertNull(conexao.buscar(SrhCargoModel.class, semUso.getIdSrhCargo()));
		}
	}
}
